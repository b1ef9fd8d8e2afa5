/*
 * Supplies the user-facing text of a social rewards feature (titles, buttons, confirmation
 * prompts, and success or failure messages for gifts, shares, invites and claims) in sixteen text
 * sets. English lives in BeldelinSnsLang itself, and fifteen translations live in nested
 * subclasses that override its text methods. Callers first call getInstance, which lower-cases the
 * code from Beldelin.getLang(), picks a subclass by exact match and stores it in one static field.
 * They then call text methods on the result, and virtual dispatch routes each call to the
 * translation. A code without a branch gets the English set, and the static field is the only
 * state the class shares between calls.
 */
package com.beldelin.sns.channel.facebook;

import com.beldelin.platform.android.Beldelin;

import java.util.Locale;

public class BeldelinSnsLang {
	/**
	 * This field is read through the base type in getInstance, so it is this copy that decides
	 * cache reuse. Each subclass declares its own field with the same name, which hides this one
	 * instead of replacing it. The value seen through a BeldelinSnsLang reference is therefore "en"
	 * for every instance.
	 */
	public String lang = "en";

    /**
     * Holds the last object getInstance built, in whatever language, and is overwritten on every
     * cache miss. Trace: a call with "de" stores a LangDE. A following call with "en" fails the
     * class check, builds a base object and stores it. A third call with "en" finds that base
     * object and returns it without allocating.
     */
    static private BeldelinSnsLang instance;
    /**
     * Because it is private, only code inside this top-level class can call it. getInstance calls
     * it directly, and each nested subclass calls it implicitly, which Java allows for private
     * members within the same outer class. Code elsewhere cannot construct a text set and has to
     * go through getInstance. The empty body means construction does nothing beyond the field
     * initialisers of the class being built.
     */
    private BeldelinSnsLang() {

    }

    /**
     * Returns the text set for the current Beldelin language, creating a new one when the cached set
     * does not match. Codes are matched after lower-casing, and several languages accept two
     * spellings: "zh-cn"/"cn", "ja"/"jp", "kr"/"ko", "tw"/"zh-tw" and "vn"/"vi". Any code not
     * listed, including an empty string, gets the English base class. Callers should fetch the set
     * again rather than keep one, so that a language change takes effect.
     */
    static public BeldelinSnsLang getInstance() {
        // Lowering with Locale.US keeps the result independent of the device locale. Under a
        // Turkish default locale, a plain toLowerCase would turn "ID" or "IT" into strings with a
        // dotless i. Those match no branch, so such users would drop to English. Only case is
        // normalised; nothing is trimmed or split, so " de" or "de_DE" still misses every branch.
        String lang = Beldelin.getLang().toLowerCase(Locale.US);
        // This reads the base field, which is "en" for every instance. So the cached set is
        // returned only when the requested code is "en", and any other code builds a new object on
        // each call. The class check makes "en" a cache hit only if the last instance built was
        // also English.
        if(instance != null && instance.getClass() == BeldelinSnsLang.class && instance.lang.equals(lang)) {
            // The cached object is handed back unchanged. Nothing in this class modifies an
            // instance after construction, so repeated English callers share one object and read
            // the same strings from it.
            return instance;
        }

        // Every test is exact equality on the whole lowered code. "ZH-CN" becomes "zh-cn" and
        // matches here, while "zh" or "zh-hans" matches nothing and ends in the English branch. No
        // code appears in more than one branch, so reordering the chain changes no result. A new
        // alias must not repeat a code tested higher up, or its own branch could never be reached.
        if("zh-cn".equals(lang) || "cn".equals(lang)) {
            // LangZH is not the base class, so the cache check never accepts it. Two calls in a
            // row with "cn" build two separate LangZH objects, and the second replaces the first
            // in the static field.
            instance = new LangZH();
        }
        else if("de".equals(lang)) {
            // Only the bare code reaches here. A regional form such as "de-at" is not split at the
            // hyphen, so it misses this test and every later one and gets the English set.
            instance = new LangDE();
        }
        else if("es".equals(lang)) {
            // "ES" lowers to "es" and lands here. "es-mx" does not match and falls through to
            // English, since no branch strips a region suffix.
            instance = new LangES();
        }
        else if("fr".equals(lang)) {
            // Like every translated set, this one is allocated on each call. The cache check
            // compares the base field's "en" with "fr" and fails before the chain is even entered.
            instance = new LangFR();
        }
        else if("it".equals(lang)) {
            // The Locale.US lowering is what lets an upper-case "IT" reach this branch on any
            // device. Under a Turkish default locale, a locale-sensitive lowering would not
            // produce "it".
            instance = new LangIT();
        }
        else if("ja".equals(lang) || "jp".equals(lang)) {
            // Both "ja" and "jp" build the same LangJA type, so a caller cannot tell from the
            // returned object which of the two codes was supplied.
            instance = new LangJA();
        }
        else if("kr".equals(lang) || "ko".equals(lang)) {
            // Codes "kr" and "ko" share this branch, and an upper-case "KO" lowers to "ko" and
            // ends here as well.
            instance = new LangKR();
        }
        else if("pl".equals(lang)) {
            // Reached only for the bare "pl"; a caller passing "pl-pl" gets English text instead.
            instance = new LangPL();
        }
        else if("pt".equals(lang)) {
            // "pt-br" and "pt-pt" are not matched, so only the bare "pt" selects LangPT.
            instance = new LangPT();
        }
        else if("ru".equals(lang)) {
            // Reached for "ru" only after twelve earlier string comparisons fail: zh-cn, cn, de,
            // es, fr, it, ja, jp, kr, ko, pl and pt. For a non-English code the chain is walked
            // from the top on every call, because the cache never short-circuits it.
            instance = new LangRU();
        }
        else if("th".equals(lang)) {
            // Only the exact code "th" maps here; "th-th" gets the English set.
            instance = new LangTH();
        }
        else if("tr".equals(lang)) {
            // "TR" lowers to "tr" under Locale.US and lands here. Lowering does not alter the
            // letters t and r in any locale, so this branch does not depend on the fixed locale
            // the way "id" and "it" do.
            instance = new LangTR();
        }
        else if("tw".equals(lang) || "zh-tw".equals(lang)) {
            // "zh-TW" lowers to "zh-tw" and lands here alongside "tw". "zh-hk" has no branch and
            // gets English, not this traditional-script set.
            instance = new LangTW();
        }
        else if("vn".equals(lang) || "vi".equals(lang)) {
            // "vi" and "vn" share this branch, and an upper-case "VI" lowers to "vi" and reaches
            // it too.
            instance = new LangVN();
        }
        else if("id".equals(lang)) {
            // "ID" lowers to "id" under Locale.US and lands here. As the last translated branch,
            // it is reached only after nineteen failed comparisons.
            instance = new LangID();
        }
        else {
            // Reached for "en" and for any code without a branch, such as "ar" or "en-us". The
            // next call with "en" finds this object cached. For "en-us", the check compares "en"
            // with "en-us", fails, and builds a new English object on each call.
            instance = new BeldelinSnsLang();
        }

        // Whichever branch ran, the static field and the returned object are the same reference
        // when the method returns. The next call's cache check therefore inspects exactly what
        // this call handed out.
        return instance;
    }

    public String assetDirName() {
        return "";
    }
    
    /**
     * The English titles put a newline between their two words, so they break onto two lines
     * wherever the text is shown with line breaks honoured. The translated titles in the
     * subclasses contain no newline and stay on one line.
     */
    public String messageCenterTitle() {
        return "Rewards\nCentre";
    }
    
    /**
     * Subclasses replace this method through ordinary virtual dispatch. A caller holding the
     * getInstance result through a BeldelinSnsLang reference still receives the translated title.
     * Fields are not dispatched this way, which is why lang behaves differently from the text
     * methods.
     */
    public String friendCircleTitle() {
        return "Interactive\nRewards";
    }
    
    /**
     * Each text method is a constant return, so an object keeps its language for as long as it is
     * held. Only a fresh getInstance call can give a caller text in another language.
     */
    public String friendRequestTitle() {
        return "Invite\nRewards";
    }
    
    public String shareGameTitle() {
        return "Share\nGame";
    }

    /**
     * Also split by a newline in English. The subclass versions of this title vary from one word
     * to several, with no line break in any of them.
     */
    public String spreadPageTitle() {
        return "Friend\nAssist";
    }
    
    public String userCenterTitle() {
        return "Player\nCentre";
    }
    
    /**
     * Short label for the hide action. The longer prompt about hiding, with its two answers, comes
     * from hideButtonMessage, hideButtonOk and hideButtonCancel.
     */
    public String hideButtonTitle() {
        return "Hide";
    }
    
    /**
     * This is one of three failure texts. This one tells the user to check the connection,
     * beldelinFbHttpError says the connection failed, and httpError says the request failed. They
     * are separate methods, so a set can word them differently, and some sets return the same
     * string from more than one of them.
     */
    public String checkYourConnection() {
        return "Cannot connect. Please check your internet";
    }
    
    /**
     * The longer of two return labels; backToGameButton holds the short English form. Some
     * translated sets return identical text from both methods.
     */
    public String backToGame() {
        return "Return to game";
    }
    
    /**
     * Distinct in English from httpError only by wording, "Connection" against "Request". A caller
     * picks between them by method, not by inspecting the text.
     */
    public String beldelinFbHttpError() {
    	return "Connection Failed";
    }
    
    /**
     * Failure half of a pair with fbRequestSuccessMsg. The English wording of both speaks of a
     * gift, while requestSendSuccess is a separate success text that speaks of a request.
     */
    public String fbRequestErrorMsg() {
    	return "Gift Sending Failed";
    }
    
    public String fbRequestSuccessMsg() {
    	return "Gift Sent";
    }
    
    /**
     * Failure half of the share pair whose success text is fbShareSuccessMsg. The two are
     * independent methods, so a set may override one and leave the other as it is.
     */
    public String fbShareErrorMsg() {
    	return "Sharing Failed";
    }
    
    public String fbShareSuccessMsg() {
    	return "Shared!";
    }
    
    public String fbAuthorizeFriendSlistFaildMsg() {
    	return "Friend List authorisation failed.";
    }
    
    public String httpError() {
    	return "Request Failed";
    }
    
    /**
     * The English text has no trailing dots, while several translated sets end theirs with an
     * ellipsis. The string is returned as written, with nothing appended.
     */
    public String loadingMsg() {
        return "Loading";
    }
    
    /**
     * Success text for a request, kept apart from fbRequestSuccessMsg, which speaks of a gift.
     * Each translated set overrides both separately.
     */
    public String requestSendSuccess() {
        return "Request Sent";
    }
    
    /**
     * The count is part of the literal, with no placeholder to fill. Every set states thirty
     * whatever number of friends is actually involved, and changing the number means editing the
     * string in the base class and in each of the fifteen subclasses.
     */
    public String inviteFriendsMessage() {
    	return "You selected 30 Friends.";
    }
    
    /**
     * The longest English text in the set. Its translations are equally long single strings with
     * no line breaks, so any wrapping depends on how the text is shown.
     */
    public String authorizationMessage() {
        return "Your Facebook account will only be accessed to use the Share function. Please continue using the account you registered with to play, so as not to lose any progress.";
    }
    
    /**
     * States a minimum of one. Like inviteFriendsMessage, the number is literal text rather than a
     * value read from anywhere.
     */
    public String selectFriendsMsg() {
        return "Please select at least 1 Friend.";
    }
    
    public String receviceSuccess() {
    	return "Claimed";
    }
    
    public String receviceFaild() {
        return "Claiming Failed";
    }
    
    /**
     * The English prompt says the button returns at the next login. That is wording only; nothing
     * in this class records or restores the hidden state.
     */
    public String hideButtonMessage() {
    	return "Confirm Hide Button? It will reappear when you next login to the game.";
    }
    
    /**
     * Affirmative answer to hideButtonMessage, paired with hideButtonCancel. The two are separate
     * methods, so each set words them independently.
     */
    public String hideButtonOk() {
        return "Confirm";
    }
    
    public String hideButtonCancel() {
    	return "Cancel";
    }

    /**
     * Another English title split by a newline, like messageCenterTitle. The translated versions
     * are single-line.
     */
    public String fansPageTitle() {
        return "Facebook\nFanpage";
    }

    /**
     * Several translated sets return the same text here as from askGiftButton, so in those
     * languages the two buttons share one label.
     */
    public String sendRequestButton() {
        return "Send";
    }

    /**
     * Short form of backToGame, for use where space is tight. Some sets return the same string
     * from both methods.
     */
    public String backToGameButton() {
        return "Back";
    }

    public String receviceButton() {
        return "Claim";
    }

    public String inviteFriendsButton() {
        return "Invite";
    }

    /**
     * In English this differs from giveGiftButton only by the trailing word "to". Some translated
     * sets make the two labels identical.
     */
    public String giveButton() {
        return "Present";
    }

    public String giveGiftButton() {
        return "Present to";
    }

    /**
     * English gives this its own wording. In the German, Spanish, Italian and Portuguese sets it
     * returns the same string as sendRequestButton.
     */
    public String askGiftButton() {
        return "Ask for";
    }

    /**
     * Built for the exact code "de". Like every translated set it fails the cache check, so each
     * call with "de" allocates a new LangDE. Its titles contain no newline, unlike the English
     * ones.
     */
    static class LangDE extends BeldelinSnsLang {
        public String lang = "zh-cn";
        
        public String assetDirName() {
            return "beldelinFbSdkFloatButtonViewTw";
        }

        @Override
        public String messageCenterTitle() {
            return "Belohnungscenter";
        }

        @Override
        public String friendCircleTitle() {
            return "Interaktive Belohnungen";
        }

        @Override
        public String friendRequestTitle() {
            return "Belohnungen einladen";
        }

        @Override
        public String shareGameTitle() {
            return "Teilen";
        }

        @Override
        public String spreadPageTitle() {
            return "Freundschafts Schlacht Assisten";
        }

        @Override
        public String userCenterTitle() {
            return "Spieler Zentrum";
        }

        @Override
        public String hideButtonTitle() {
            return "Ausblenden";
        }

        @Override
        public String checkYourConnection() {
            return "Keine Verbindung. Bitte überprüfe dein Internet";
        }

        @Override
        public String backToGame() {
            return "Zurück zum Spiel";
        }

        @Override
        public String beldelinFbHttpError() {
            return "Verbindung fehlgeschlagen";
        }

        @Override
        public String fbRequestErrorMsg() {
            return "Geschenk senden fehlgeschlagen";
        }

        @Override
        public String fbRequestSuccessMsg() {
            return "Geschenke geschickt";
        }

        @Override
        public String fbShareErrorMsg() {
            return "Teilen fehlgeschlagen";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "Geteilt!";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "Freunesliste Autorisierung fehlgeschlagen";
        }

        @Override
        public String httpError() {
            return " Nicht gesendet";
        }

        @Override
        public String loadingMsg() {
            return "Wird geladen ...";
        }

        @Override
        public String requestSendSuccess() {
            return "Angefragt";
        }

        @Override
        public String inviteFriendsMessage() {
            return "Du hast 30 Freunde ausgewählt";
        }

        @Override
        public String authorizationMessage() {
            return "Hinweis: Das Facebook-Konto ist nur für die \"Teilen\" Funktion Facebook. Bitte vorherige Logindaten bereithalten um deinen Charakter zu erhalten.";
        }

        @Override
        public String selectFriendsMsg() {
            return "Bitte wähle mindestens 1 Freund";
        }

        @Override
        public String receviceSuccess() {
            return "Beansprucht";
        }

        @Override
        public String receviceFaild() {
            return "Beanspruchung fehlgeschlagen";
        }

        @Override
        public String hideButtonMessage() {
            return "Bestätigen Taste ausblenden? Wird wieder angezeigt, wenn du Spiel das nächste Mal öffnest.";
        }

        @Override
        public String hideButtonOk() {
            return "Bestätigen";
        }

        @Override
        public String hideButtonCancel() {
            return "Abbrechen";
        }

        @Override
        public String fansPageTitle() {
            return "Fanseite";
        }

        @Override
        public String sendRequestButton() {
            return "Anfrage";
        }

        @Override
        public String backToGameButton() {
            return "Zurueck";
        }

        @Override
        public String receviceButton() {
            return "Nehmen";
        }

        @Override
        public String inviteFriendsButton() {
            return "Freunde einladen";
        }

        @Override
        public String giveButton() {
            return "Geschenk";
        }

        @Override
        public String giveGiftButton() {
            return "Gesch. senden";
        }

        /**
         * Returns the same string as sendRequestButton in this set, so in German the two buttons
         * share one label.
         */
        @Override
        public String askGiftButton() {
            return "Anfrage";
        }
    }

    /**
     * Built for the exact code "es", including an upper-case "ES" after lowering. Each such call
     * allocates a new object, because the cache accepts only the base class.
     */
    static class LangES extends BeldelinSnsLang {
        /**
         * Hides the base field rather than overriding it. getInstance reads the base copy, so this
         * value plays no part in choosing or reusing a text set.
         */
        public String lang = "es";
        public String assetDirName() {
            return "";
        }

        @Override
        public String messageCenterTitle() {
            return "Centro de recompensas";
        }

        @Override
        public String friendCircleTitle() {
            return "Recompensas interactivas";
        }

        @Override
        public String friendRequestTitle() {
            return "Invitar a recompensas";
        }

        @Override
        public String shareGameTitle() {
            return "Compartir";
        }

        @Override
        public String spreadPageTitle() {
            return "Asistencia de amigos en batalla";
        }

        @Override
        public String userCenterTitle() {
            return " Centro de jugador";
        }

        @Override
        public String hideButtonTitle() {
            return "Ocultar";
        }

        @Override
        public String checkYourConnection() {
            return "No se puede conectar. Por favor compruebe su conexión";
        }

        @Override
        public String backToGame() {
            return "Volver al juego";
        }

        @Override
        public String beldelinFbHttpError() {
            return "Conexión fallida";
        }

        @Override
        public String fbRequestErrorMsg() {
            return "Envío de regalo fallido";
        }

        @Override
        public String fbRequestSuccessMsg() {
            return "Regalo enviado";
        }

        @Override
        public String fbShareErrorMsg() {
            return "Compartir fallido";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "Compartido";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "Autorización de lista de amigos fallida";
        }

        @Override
        public String httpError() {
            return "No enviado";
        }

        @Override
        public String loadingMsg() {
            return "Cargando...";
        }

        @Override
        public String requestSendSuccess() {
            return "Solicitud enviada";
        }

        @Override
        public String inviteFriendsMessage() {
            return "Usted seleccionó 30 amigos";
        }

        @Override
        public String authorizationMessage() {
            return "Nota: La cuenta de Facebook es solo para la función de compartir. Por favor mantenga el anterior método de inicio para conseguir su personaje.";
        }

        @Override
        public String selectFriendsMsg() {
            return "Por favor seleccione al menos un amigo";
        }

        @Override
        public String receviceSuccess() {
            return "Reclamado";
        }

        @Override
        public String receviceFaild() {
            return "Reclamo fallido";
        }

        @Override
        public String hideButtonMessage() {
            return "¿Confirmar botón de ocultar? Volverá a aparecer cuando abras el juego de nuevo";
        }

        @Override
        public String hideButtonOk() {
            return "Confirmar";
        }

        @Override
        public String hideButtonCancel() {
            return "Cancelar";
        }

        @Override
        public String fansPageTitle() {
            return "Página fan";
        }

        @Override
        public String sendRequestButton() {
            return "Solicitud";
        }

        @Override
        public String backToGameButton() {
            return "Volver";
        }

        @Override
        public String receviceButton() {
            return "Reclamar";
        }

        @Override
        public String inviteFriendsButton() {
            return "Invitar amigos";
        }

        @Override
        public String giveButton() {
            return "Regalo";
        }

        @Override
        public String giveGiftButton() {
            return "Mandar regalo";
        }

        /**
         * Shares its text with sendRequestButton in this set.
         */
        @Override
        public String askGiftButton() {
            return "Solicitud";
        }
    }

    /**
     * Built for the exact code "fr". A regional code such as "fr-ca" gets English, not this set.
     */
    static class LangFR extends BeldelinSnsLang {
        public String lang = "fr";
        public String assetDirName() {
            return "";
        }

        @Override
        public String messageCenterTitle() {
            return "Centre des Récompenses";
        }

        @Override
        public String friendCircleTitle() {
            return "Récompense Interactive";
        }

        @Override
        public String friendRequestTitle() {
            return "Récompense Invitation";
        }

        @Override
        public String shareGameTitle() {
            return "Partager";
        }

        @Override
        public String spreadPageTitle() {
            return "Aider Ami en Bataille";
        }

        @Override
        public String userCenterTitle() {
            return "Centre Joueur";
        }

        @Override
        public String hideButtonTitle() {
            return "Cacher";
        }

        @Override
        public String checkYourConnection() {
            return "Connection impossible. Vérifiez votre connection";
        }

        @Override
        public String backToGame() {
            return "Retour au Jeu";
        }

        @Override
        public String beldelinFbHttpError() {
            return "Connection Échouée";
        }

        @Override
        public String fbRequestErrorMsg() {
            return "Échec Envoi Cadeau";
        }

        @Override
        public String fbRequestSuccessMsg() {
            return "Cadeau Envoyé";
        }

        @Override
        public String fbShareErrorMsg() {
            return "Échec Partage";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "Partagé !";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "Échec Autorisation Liste Ami";
        }

        @Override
        public String httpError() {
            return "Non Envoyé";
        }

        @Override
        public String loadingMsg() {
            return "Chargement…";
        }

        @Override
        public String requestSendSuccess() {
            return "Demande Envoyée";
        }

        @Override
        public String inviteFriendsMessage() {
            return "Vous avez sélectionné 30 amis";
        }

        @Override
        public String authorizationMessage() {
            return " Remarque: Le compte Facebook est seulement pour la fonction Partager de Facebook. Veuillez conserver vos méthodes de connexion précédentes pour obtenir votre personnage.";
        }

        @Override
        public String selectFriendsMsg() {
            return "Veuillez sélectionner au moins 1 Ami";
        }

        @Override
        public String receviceSuccess() {
            return "Revendiqué";
        }

        @Override
        public String receviceFaild() {
            return "Échec Revendication";
        }

        @Override
        public String hideButtonMessage() {
            return "Confirmez Bouton Cacher ? Il réapparaitra lorsque vous ouvrirez ensuite le jeu";
        }

        @Override
        public String hideButtonOk() {
            return "Confirmer";
        }

        @Override
        public String hideButtonCancel() {
            return "Annuler";
        }

        @Override
        public String fansPageTitle() {
            return "Fanpage";
        }

        @Override
        public String sendRequestButton() {
            return "Requête";
        }

        @Override
        public String backToGameButton() {
            return "Retour";
        }

        @Override
        public String receviceButton() {
            return "Réclamer";
        }

        @Override
        public String inviteFriendsButton() {
            return "Inviter Amis";
        }

        @Override
        public String giveButton() {
            return "Cadeau";
        }

        @Override
        public String giveGiftButton() {
            return "Env. Cadeau";
        }

        @Override
        public String askGiftButton() {
            return "Rec. Cadeau";
        }
    }

    static class LangID extends BeldelinSnsLang {
        public String lang = "id";
        public String assetDirName() {
            return "";
        }

        @Override
        public String messageCenterTitle() {
            return "Pusat mengambil hadiah";
        }

        @Override
        public String friendCircleTitle() {
            return "Interaktif berhadiah";
        }

        @Override
        public String friendRequestTitle() {
            return "Mengundang berhadiah";
        }

        @Override
        public String shareGameTitle() {
            return "Berbagi game";
        }

        @Override
        public String spreadPageTitle() {
            return "Teman membantu dalam perang";
        }

        @Override
        public String userCenterTitle() {
            return "Pusat pengguna";
        }

        @Override
        public String hideButtonTitle() {
            return "menyembunyikan";
        }

        @Override
        public String checkYourConnection() {
            return "Koneksi gagal, silahkan periksa jaringan anda";
        }

        @Override
        public String backToGame() {
            return "Kembali ke permainan";
        }

        @Override
        public String beldelinFbHttpError() {
            return "Koneksi gagal";
        }

        @Override
        public String fbRequestErrorMsg() {
            return "Gagal memberi";
        }

        @Override
        public String fbRequestSuccessMsg() {
            return "Berhasil memberi";
        }

        @Override
        public String fbShareErrorMsg() {
            return "Gagal berbagi";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "Berhasil berbagi";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "Otorisasi daftar teman gagal";
        }

        @Override
        public String httpError() {
            return "Gagal mengirim";
        }

        @Override
        public String loadingMsg() {
            return "Sedang loading";
        }

        @Override
        public String requestSendSuccess() {
            return "Permohonan berhasil dikirim";
        }

        @Override
        public String inviteFriendsMessage() {
            return "Anda telah memilih 30 teman";
        }

        @Override
        public String authorizationMessage() {
            return "Perhatian:Akun FB ini hanya dapat digunakan dalam game yang berkaitan dengan  fungsi berbagi FB, silahkan menggunakan cara log in sebelumnya mendapatkan karakter anda";
        }

        @Override
        public String selectFriendsMsg() {
            return "Silahkan memilih paling sedikit 1 orang";
        }

        @Override
        public String receviceSuccess() {
            return "Berhasil mengambil";
        }

        @Override
        public String receviceFaild() {
            return "Gagal mengambil";
        }

        @Override
        public String hideButtonMessage() {
            return "Apakah anda yakin ingin menyembunyikan tombol mengambang? Tombol akan kembali muncul saat anda memulai permainan lagi";
        }

        @Override
        public String hideButtonOk() {
            return "yakin";
        }

        @Override
        public String hideButtonCancel() {
            return "batal";
        }

        @Override
        public String fansPageTitle() {
            return "Halaman fans";
        }

        @Override
        public String sendRequestButton() {
            return "Mengirim permohonan";
        }

        @Override
        public String backToGameButton() {
            return "Kembali";
        }

        @Override
        public String receviceButton() {
            return "Mengambil";
        }

        @Override
        public String inviteFriendsButton() {
            return "Mengajak teman";
        }

        @Override
        public String giveButton() {
            return "Memberi";
        }

        @Override
        public String giveGiftButton() {
            return "Memberi hadiah";
        }

        @Override
        public String askGiftButton() {
            return "Meminta hadiah";
        }
    }

    /**
     * Built for the exact code "it". Reaching it from an upper-case "IT" relies on the Locale.US
     * lowering in getInstance.
     */
    static class LangIT extends BeldelinSnsLang {
        public String lang = "it";
        public String assetDirName() {
            return "";
        }

        @Override
        public String messageCenterTitle() {
            return "Centro Premi";
        }

        @Override
        public String friendCircleTitle() {
            return "Premi interattivi";
        }

        @Override
        public String friendRequestTitle() {
            return "Premi Invito";
        }

        @Override
        public String shareGameTitle() {
            return "Condividi";
        }

        @Override
        public String spreadPageTitle() {
            return "Aiuto Battaglia Amico";
        }

        @Override
        public String userCenterTitle() {
            return " Centro Giocatore";
        }

        @Override
        public String hideButtonTitle() {
            return "Nascondi";
        }

        @Override
        public String checkYourConnection() {
            return "Impossibile connettersi. Controlla la tua connessione";
        }

        @Override
        public String backToGame() {
            return "Ritorna al gioco";
        }

        @Override
        public String beldelinFbHttpError() {
            return "Connessione fallita";
        }

        @Override
        public String fbRequestErrorMsg() {
            return "Invio regalo fallito";
        }

        @Override
        public String fbRequestSuccessMsg() {
            return "Regalo inviato";
        }

        @Override
        public String fbShareErrorMsg() {
            return "Condivisione fallita";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "Condiviso!";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "Autorizzazione Lista Amici fallita";
        }

        @Override
        public String httpError() {
            return "Richiesta non inviata";
        }

        @Override
        public String loadingMsg() {
            return "Caricamento...";
        }

        @Override
        public String requestSendSuccess() {
            return "Richiesta inviata";
        }

        @Override
        public String inviteFriendsMessage() {
            return "Hai selezionato 30 Amici";
        }

        @Override
        public String authorizationMessage() {
            return "Nota: l'account Facebook serve solo per la funzione Condividi di Facebook. Utilizza il tuo metodo di accesso precedente per avere il tuo personaggio.";
        }

        @Override
        public String selectFriendsMsg() {
            return "Seleziona almeno 1 Amico";
        }

        @Override
        public String receviceSuccess() {
            return "Ritirato";
        }

        @Override
        public String receviceFaild() {
            return "Ritiro fallito";
        }

        @Override
        public String hideButtonMessage() {
            return "Confermi di voler Nascondere? Apparirà di nuovo quando riapri il gioco.";
        }

        @Override
        public String hideButtonOk() {
            return "Conferma";
        }

        @Override
        public String hideButtonCancel() {
            return "Cancella";
        }

        @Override
        public String fansPageTitle() {
            return "Fanpage";
        }

        @Override
        public String sendRequestButton() {
            return "Richiesta";
        }

        @Override
        public String backToGameButton() {
            return "Indietro";
        }

        @Override
        public String receviceButton() {
            return "Ritira";
        }

        @Override
        public String inviteFriendsButton() {
            return "Invita Amici";
        }

        @Override
        public String giveButton() {
            return "Regalo";
        }

        @Override
        public String giveGiftButton() {
            return "Invia regalo";
        }

        /**
         * Returns the same string as sendRequestButton in this set.
         */
        @Override
        public String askGiftButton() {
            return "Richiesta";
        }
    }

    /**
     * Built for either "ja" or "jp"; both codes produce this class, and a new instance is made on
     * each call.
     */
    static class LangJA extends BeldelinSnsLang {
        public String lang = "ja";
        public String assetDirName() {
            return "";
        }

        @Override
        public String messageCenterTitle() {
            return "ボーナス";
        }

        @Override
        public String friendCircleTitle() {
            return "相互報酬";
        }

        @Override
        public String friendRequestTitle() {
            return "招待";
        }

        @Override
        public String shareGameTitle() {
            return "シェア";
        }

        @Override
        public String spreadPageTitle() {
            return "助っ人";
        }

        @Override
        public String userCenterTitle() {
            return "基本情報";
        }

        @Override
        public String hideButtonTitle() {
            return "隠す";
        }

        @Override
        public String checkYourConnection() {
            return "接続を確認して下さい";
        }

        @Override
        public String backToGame() {
            return "ゲームへ";
        }

        @Override
        public String beldelinFbHttpError() {
            return "接続失敗";
        }

        @Override
        public String fbRequestErrorMsg() {
            return "贈呈失敗";
        }

        @Override
        public String fbRequestSuccessMsg() {
            return "贈呈成功";
        }

        @Override
        public String fbShareErrorMsg() {
            return "シェア失敗";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "シェア成功";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "友だち読込に失敗";
        }

        @Override
        public String httpError() {
            return "送信失敗";
        }

        @Override
        public String loadingMsg() {
            return "読込中…";
        }

        @Override
        public String requestSendSuccess() {
            return "要求送信に成功";
        }

        @Override
        public String inviteFriendsMessage() {
            return "友だち30人を選択済";
        }

        @Override
        public String authorizationMessage() {
            return "注：FBアカウントはゲーム内のシェア機能の為だけに使用されます。これまでと同じようにログインして下さい";
        }

        @Override
        public String selectFriendsMsg() {
            return "友だち1人は選択必須";
        }

        @Override
        public String receviceSuccess() {
            return "受取成功";
        }

        @Override
        public String receviceFaild() {
            return "受取失敗";
        }

        @Override
        public String hideButtonMessage() {
            return "バナーを隠しますか？再ログインで復活します";
        }

        @Override
        public String hideButtonOk() {
            return "確定";
        }

        @Override
        public String hideButtonCancel() {
            return "取消";
        }

        @Override
        public String fansPageTitle() {
            return "FBページ";
        }

        @Override
        public String sendRequestButton() {
            return "送信要求";
        }

        @Override
        public String backToGameButton() {
            return "戻る";
        }

        @Override
        public String receviceButton() {
            return "受取";
        }

        /**
         * Returns the same string as friendRequestTitle in this set, so the invite button and the
         * invite title read identically in Japanese.
         */
        @Override
        public String inviteFriendsButton() {
            return "招待";
        }

        @Override
        public String giveButton() {
            return "贈呈";
        }

        @Override
        public String giveGiftButton() {
            return "ギフト送信";
        }

        @Override
        public String askGiftButton() {
            return "ギフト要求";
        }
    }

    /**
     * Built for either "kr" or "ko"; both codes reach this class through one branch in
     * getInstance.
     */
    static class LangKR extends BeldelinSnsLang {
        /**
         * Holds "kr" even when the object was built for "ko". The value is not consulted when
         * choosing or reusing a set, so the difference has no effect on lookup.
         */
        public String lang = "kr";
        public String assetDirName() {
            return "";
        }

        @Override
        public String messageCenterTitle() {
            return "보상수령";
        }

        @Override
        public String friendCircleTitle() {
            return "선물보상";
        }

        @Override
        public String friendRequestTitle() {
            return "초대보상";
        }

        @Override
        public String shareGameTitle() {
            return "공유보상";
        }

        @Override
        public String spreadPageTitle() {
            return "전투지원";
        }

        @Override
        public String userCenterTitle() {
            return "고객선터";
        }

        @Override
        public String hideButtonTitle() {
            return "끄기/접기";
        }

        @Override
        public String checkYourConnection() {
            return "네트워크 연결오류";
        }

        @Override
        public String backToGame() {
            return "게임으로";
        }

        @Override
        public String beldelinFbHttpError() {
            return "연결실패";
        }

        @Override
        public String fbRequestErrorMsg() {
            return "증정실패 재시도";
        }

        @Override
        public String fbRequestSuccessMsg() {
            return "증정성공";
        }

        @Override
        public String fbShareErrorMsg() {
            return "공유실패";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "공유성공";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "친구리스트 동기화 실패";
        }

        @Override
        public String httpError() {
            return "발송실패";
        }

        @Override
        public String loadingMsg() {
            return "로딩중..";
        }

        @Override
        public String requestSendSuccess() {
            return "초대 발송성공";
        }

        @Override
        public String inviteFriendsMessage() {
            return "선택30명의 친구";
        }

        @Override
        public String authorizationMessage() {
            return "주의 사항: 페이스북 계정은 게임에서 페이스북 공유 기능에만 이용 가능합니다. 기준 계정으로 게임을 로그인하시기 바랍니다.";
        }

        @Override
        public String selectFriendsMsg() {
            return "최소1명 선택";
        }

        @Override
        public String receviceSuccess() {
            return "수령성공";
        }

        @Override
        public String receviceFaild() {
            return "수령실패";
        }

        @Override
        public String hideButtonMessage() {
            return "변동버튼 기능을 끄겠습니까? 게임을 재접속하면 본 기능을 다시 결 수 있습니다. ";
        }

        @Override
        public String hideButtonOk() {
            return "확인";
        }

        @Override
        public String hideButtonCancel() {
            return "취소";
        }

        @Override
        public String fansPageTitle() {
            return "팬페이지";
        }

        @Override
        public String sendRequestButton() {
            return "요청발송";
        }

        @Override
        public String backToGameButton() {
            return "돌아가기";
        }

        @Override
        public String receviceButton() {
            return "수령";
        }

        @Override
        public String inviteFriendsButton() {
            return "친구초대";
        }

        @Override
        public String giveButton() {
            return "선물";
        }

        @Override
        public String giveGiftButton() {
            return "선물증정";
        }

        @Override
        public String askGiftButton() {
            return "선물요구";
        }
    }

    /**
     * Built for the exact code "pl". Its titles, like those of the other translations, are
     * single-line strings.
     */
    static class LangPL extends BeldelinSnsLang {
        public String lang = "pl";
        public String assetDirName() {
            return "";
        }

        @Override
        public String messageCenterTitle() {
            return "Centrum Nagród";
        }

        @Override
        public String friendCircleTitle() {
            return "Nagrody za Interakcję";
        }

        @Override
        public String friendRequestTitle() {
            return "Nagrody za Zaproszenie";
        }

        @Override
        public String shareGameTitle() {
            return "Udostępnij";
        }

        @Override
        public String spreadPageTitle() {
            return "Pomoc Znajomego w bitwie";
        }

        @Override
        public String userCenterTitle() {
            return "Centrum Użytkownika";
        }

        @Override
        public String hideButtonTitle() {
            return "Ukryj";
        }

        @Override
        public String checkYourConnection() {
            return "Nie można się połączyć. Sprawdź swoje połączenie z internetem.";
        }

        @Override
        public String backToGame() {
            return "Powrót do gry";
        }

        @Override
        public String beldelinFbHttpError() {
            return "Połączenie się nie powiodło";
        }

        @Override
        public String fbRequestErrorMsg() {
            return "Wysłanie prezentu się nie powiodło";
        }

        @Override
        public String fbRequestSuccessMsg() {
            return "Prezent wysłany";
        }

        @Override
        public String fbShareErrorMsg() {
            return "Udostępnienie się nie powiodło";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "Udostępnione!";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "Autoryzacja Listy Znajomych się nie powiodła";
        }

        @Override
        public String httpError() {
            return "Niedostarczona";
        }

        @Override
        public String loadingMsg() {
            return "Ładuje się...";
        }

        @Override
        public String requestSendSuccess() {
            return "Prośba wysłana";
        }

        @Override
        public String inviteFriendsMessage() {
            return "Wybrałeś 30 Znajomych";
        }

        @Override
        public String authorizationMessage() {
            return " Uwaga: Konto na Facebooku służy jedynie do funkcji udostępniania. Aby odzyskać swojego bohatera, użyj poprzedniego loginu i hasła.";
        }

        @Override
        public String selectFriendsMsg() {
            return "Wybierz co najmniej 1 Znajomego";
        }

        @Override
        public String receviceSuccess() {
            return "Pobrane";
        }

        @Override
        public String receviceFaild() {
            return "Pobranie się nie powiodło";
        }

        @Override
        public String hideButtonMessage() {
            return "Na pewno chcesz ukryć przycisk? Pojawi się ponownie, gdy znowu uruchomisz grę.";
        }

        @Override
        public String hideButtonOk() {
            return "Potwierdź";
        }

        @Override
        public String hideButtonCancel() {
            return "Anuluj";
        }

        @Override
        public String fansPageTitle() {
            return "Fanpage";
        }

        @Override
        public String sendRequestButton() {
            return "Wyślij zaproszenie";
        }

        @Override
        public String backToGameButton() {
            return "Wróć";
        }

        @Override
        public String receviceButton() {
            return "Pobierz";
        }

        @Override
        public String inviteFriendsButton() {
            return "Zaproś Znajomych";
        }

        @Override
        public String giveButton() {
            return "Prezent";
        }

        @Override
        public String giveGiftButton() {
            return "Wyślij Prezent";
        }

        @Override
        public String askGiftButton() {
            return "Poproś o Prezent";
        }
    }

    /**
     * Built for the exact code "pt"; "pt-br" and "pt-pt" fall through to English.
     */
    static class LangPT extends BeldelinSnsLang {
        public String lang = "pt";
        public String assetDirName() {
            return "";
        }

        @Override
        public String messageCenterTitle() {
            return "Centro de Recompensas";
        }

        @Override
        public String friendCircleTitle() {
            return "Recompensas Interativas";
        }

        @Override
        public String friendRequestTitle() {
            return "Recompensas por Convite";
        }

        @Override
        public String shareGameTitle() {
            return "Compartilhar";
        }

        @Override
        public String spreadPageTitle() {
            return "Ajudar Amigo na Batalha";
        }

        @Override
        public String userCenterTitle() {
            return "Centro de Usuário";
        }

        @Override
        public String hideButtonTitle() {
            return "Ocultar";
        }

        @Override
        public String checkYourConnection() {
            return "Não é possível conectar. Verifique sua conexão";
        }

        @Override
        public String backToGame() {
            return "Voltar ao jogo";
        }

        @Override
        public String beldelinFbHttpError() {
            return "Falha na conexão";
        }

        @Override
        public String fbRequestErrorMsg() {
            return "Falha ao Enviar Presente";
        }

        @Override
        public String fbRequestSuccessMsg() {
            return "Presente Enviado";
        }

        @Override
        public String fbShareErrorMsg() {
            return "Falha ao Compartilhar";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "Compartilhado!";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "Falha na autorização de Lista de Amigos";
        }

        @Override
        public String httpError() {
            return "Não Enviado";
        }

        @Override
        public String loadingMsg() {
            return "Carregando...";
        }

        @Override
        public String requestSendSuccess() {
            return "Pedido Enviado";
        }

        @Override
        public String inviteFriendsMessage() {
            return "Selecionou 30 Amigos";
        }

        @Override
        public String authorizationMessage() {
            return "Nota: Esta conta serve somente para partilhar no Facebook. Por favor, mantenha as configurações do login anterior para obter seu personagem.";
        }

        @Override
        public String selectFriendsMsg() {
            return "Selecione no mínimo 1 Amigo";
        }

        @Override
        public String receviceSuccess() {
            return "Resgatado";
        }

        @Override
        public String receviceFaild() {
            return "Falha ao Resgatar";
        }

        @Override
        public String hideButtonMessage() {
            return "Deseja ocultar o botão virtual? Irá reaparecer quando voltar a abrir o jogo";
        }

        @Override
        public String hideButtonOk() {
            return "Confirmar";
        }

        @Override
        public String hideButtonCancel() {
            return "Cancelar";
        }

        @Override
        public String fansPageTitle() {
            return "Página de Fãs ";
        }

        @Override
        public String sendRequestButton() {
            return "Solicitar";
        }

        @Override
        public String backToGameButton() {
            return "Voltar";
        }

        @Override
        public String receviceButton() {
            return "Resgatar";
        }

        @Override
        public String inviteFriendsButton() {
            return "Convide Amigos";
        }

        @Override
        public String giveButton() {
            return "Presentear";
        }

        @Override
        public String giveGiftButton() {
            return "Presente";
        }

        /**
         * Returns the same string as sendRequestButton in this set.
         */
        @Override
        public String askGiftButton() {
            return "Solicitar";
        }
    }

    /**
     * Built for the exact code "ru". Several methods in this set return identical strings, so in
     * Russian the text alone does not tell those outcomes apart.
     */
    static class LangRU extends BeldelinSnsLang {
        public String lang = "ru";
        public String assetDirName() {
            return "";
        }

        @Override
        public String messageCenterTitle() {
            return "Подарки";
        }

        @Override
        public String friendCircleTitle() {
            return "Призы";
        }

        @Override
        public String friendRequestTitle() {
            return "Пригласи";
        }

        @Override
        public String shareGameTitle() {
            return "Поделись";
        }

        @Override
        public String spreadPageTitle() {
            return "Помощь";
        }

        @Override
        public String userCenterTitle() {
            return "Центр поддержки";
        }

        @Override
        public String hideButtonTitle() {
            return "Скрыть";
        }

        @Override
        public String checkYourConnection() {
            return "Ошибка соединения";
        }

        @Override
        public String backToGame() {
            return "В игру";
        }

        /**
         * Returns the same string as fbShareErrorMsg, httpError and receviceFaild in this set, so
         * four different failures read identically.
         */
        @Override
        public String beldelinFbHttpError() {
            return "Ошибка";
        }

        @Override
        public String fbRequestErrorMsg() {
            return "Ошибка подарка";
        }

        /**
         * Returns the same string as fbShareSuccessMsg and receviceSuccess in this set, so gift,
         * share and claim successes read identically.
         */
        @Override
        public String fbRequestSuccessMsg() {
            return "Завершено";
        }

        @Override
        public String fbShareErrorMsg() {
            return "Ошибка";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "Завершено";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "Ошибка списка";
        }

        @Override
        public String httpError() {
            return "Ошибка";
        }

        @Override
        public String loadingMsg() {
            return "Загрузка...";
        }

        @Override
        public String requestSendSuccess() {
            return "Отправлено";
        }

        @Override
        public String inviteFriendsMessage() {
            return "Выбрано 30 друзей";
        }

        @Override
        public String authorizationMessage() {
            return "Внимание: Эта Facebook аккаунт толька для \"поделиться\" в игре, используйте предыдущий метод входа  чтобы получить свой игровой персонаж.";
        }

        @Override
        public String selectFriendsMsg() {
            return "Выберите 1 друга";
        }

        @Override
        public String receviceSuccess() {
            return "Завершено";
        }

        @Override
        public String receviceFaild() {
            return "Ошибка";
        }

        @Override
        public String hideButtonMessage() {
            return "Скрыть виджет? Появится при перезапуске";
        }

        @Override
        public String hideButtonOk() {
            return "Да";
        }

        @Override
        public String hideButtonCancel() {
            return "Нет";
        }

        @Override
        public String fansPageTitle() {
            return "Сайт";
        }

        @Override
        public String sendRequestButton() {
            return "Отправить";
        }

        @Override
        public String backToGameButton() {
            return "Назад";
        }

        @Override
        public String receviceButton() {
            return "Взять";
        }

        @Override
        public String inviteFriendsButton() {
            return "Приглашать";
        }

        @Override
        public String giveButton() {
            return "Дарить";
        }

        /**
         * Returns the same string as giveButton in this set.
         */
        @Override
        public String giveGiftButton() {
            return "Дарить";
        }

        @Override
        public String askGiftButton() {
            return "Спросить";
        }
    }

    /**
     * Built for the exact code "th". Each call with that code allocates a new instance, because
     * the cache accepts only the base class.
     */
    static class LangTH extends BeldelinSnsLang {
        public String lang = "th";
        public String assetDirName() {
            return "";
        }

        @Override
        public String messageCenterTitle() {
            return "ศูนย์รับรางวัล";
        }

        @Override
        public String friendCircleTitle() {
            return "มีรางวัลโต้ตอบ";
        }

        @Override
        public String friendRequestTitle() {
            return "มีรางวัลเชิญ";
        }

        @Override
        public String shareGameTitle() {
            return "มีรางวัลแชร์";
        }

        @Override
        public String spreadPageTitle() {
            return "ช่วยเพื่อนรบ";
        }

        @Override
        public String userCenterTitle() {
            return "ศูนย์บริการผู้เล่น";
        }

        @Override
        public String hideButtonTitle() {
            return "ปิดบัง";
        }

        @Override
        public String checkYourConnection() {
            return "การเชื่อมต่อล้มเหลว,โปรทำการตรวจสอบระบบอินเทอร์เนต";
        }

        @Override
        public String backToGame() {
            return "กลับสู่เกม";
        }

        @Override
        public String beldelinFbHttpError() {
            return "เชื่อมต่อล้มเหลว";
        }

        @Override
        public String fbRequestErrorMsg() {
            return "ส่งมอบล้มเหลว,โปรดลองใหม่อีกครั้ง";
        }

        @Override
        public String fbRequestSuccessMsg() {
            return "ส่งมอบสำเร็จ";
        }

        @Override
        public String fbShareErrorMsg() {
            return "แชร์ล้มเหลว";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "แชร์สำเร็จ";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "อนุมัติรายชื่อสหายล้มเหลว";
        }

        @Override
        public String httpError() {
            return "ส่งมอบล้มเหลว";
        }

        @Override
        public String loadingMsg() {
            return "กำลังโหลด…";
        }

        @Override
        public String requestSendSuccess() {
            return "คำร้องส่งมอบสำเร็จ";
        }

        @Override
        public String inviteFriendsMessage() {
            return "คุณเลือกแล้ว30สหาย";
        }

        @Override
        public String authorizationMessage() {
            return "หมายเหตุ:บัญชีนี้ใช้สำหรับเล่นเกมบนfb กรุณาเข้าสู่ระบบก่อนเพื่อที่จะได้รับการใช้งานตัวละครของท่านต่อไป";
        }

        @Override
        public String selectFriendsMsg() {
            return "โปรดเลือกสหายอย่างน้อย1คน";
        }

        @Override
        public String receviceSuccess() {
            return "รับสำเร็จ";
        }

        @Override
        public String receviceFaild() {
            return "รับล้มเหลว";
        }

        @Override
        public String hideButtonMessage() {
            return "ยืนยันจะกดปิดบังหรือไม่？เมื่อล็อกอินเข้าเกมส์อีกครั้ง จะเปิด.";
        }

        @Override
        public String hideButtonOk() {
            return "ยืนยัน";
        }

        @Override
        public String hideButtonCancel() {
            return "ยกเลิก";
        }

        @Override
        public String fansPageTitle() {
            return "หน้าแฟนเพจ";
        }

        @Override
        public String sendRequestButton() {
            return "ส่งคำขอ";
        }

        @Override
        public String backToGameButton() {
            return "กลับ";
        }

        @Override
        public String receviceButton() {
            return "ได้รับ";
        }

        @Override
        public String inviteFriendsButton() {
            return "เชิญเพื่อน";
        }

        @Override
        public String giveButton() {
            return "ส่ง";
        }

        @Override
        public String giveGiftButton() {
            return "ส่งรางวัล";
        }

        @Override
        public String askGiftButton() {
            return "ถามรางวัล";
        }
    }

    /**
     * Built for the exact code "tr". The dotless-i hazard that Locale.US guards against does not
     * affect this code, which has no letter i.
     */
    static class LangTR extends BeldelinSnsLang {
        public String lang = "tr";
        public String assetDirName() {
            return "";
        }

        @Override
        public String messageCenterTitle() {
            return "Ödül merkezi";
        }

        @Override
        public String friendCircleTitle() {
            return "Etkileşimli ödüller";
        }

        @Override
        public String friendRequestTitle() {
            return "Davet etme ödülü";
        }

        @Override
        public String shareGameTitle() {
            return "Paylaş";
        }

        @Override
        public String spreadPageTitle() {
            return "Arkadaş savaş yardımı";
        }

        @Override
        public String userCenterTitle() {
            return "Oyuncu merkezi";
        }

        @Override
        public String hideButtonTitle() {
            return "Gizle";
        }

        @Override
        public String checkYourConnection() {
            return "Bağlanamıyor. Lütfen internetinizi kontrol edin";
        }

        @Override
        public String backToGame() {
            return "Oyuna geri dön";
        }

        @Override
        public String beldelinFbHttpError() {
            return "Bağlantı başarısız";
        }

        @Override
        public String fbRequestErrorMsg() {
            return "Hediye gönderme başarısız";
        }

        @Override
        public String fbRequestSuccessMsg() {
            return "Hediye gönderildi";
        }

        @Override
        public String fbShareErrorMsg() {
            return "Paylaşma başarısız";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "Paylaşıldı!";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "Arkadaş listesi yetkisi başarısız";
        }

        @Override
        public String httpError() {
            return " Gönderilmedi";
        }

        @Override
        public String loadingMsg() {
            return "Yükleniyor...";
        }

        @Override
        public String requestSendSuccess() {
            return "İstek gönderildi";
        }

        @Override
        public String inviteFriendsMessage() {
            return "30 arkadaş seçtin";
        }

        @Override
        public String authorizationMessage() {
            return "Not: Facebook hesabı sadece Facebook paylaşma işlevi içindir. Lütfen önceki giriş yönteminizi kullanarak karakterinize ulaşın.";
        }

        @Override
        public String selectFriendsMsg() {
            return "Lütfen en az 1 arkadaş seç";
        }

        @Override
        public String receviceSuccess() {
            return "Talep edildi";
        }

        @Override
        public String receviceFaild() {
            return "Talep başarısız";
        }

        @Override
        public String hideButtonMessage() {
            return "Gizleme düğmesini onayla? Oyunu sonraki sefer açtığınızda tekrar ortaya çıkacaktır.";
        }

        @Override
        public String hideButtonOk() {
            return "Onayla";
        }

        @Override
        public String hideButtonCancel() {
            return "İptal";
        }

        @Override
        public String fansPageTitle() {
            return "Hayran sayfası";
        }

        @Override
        public String sendRequestButton() {
            return "İstek gönder";
        }

        @Override
        public String backToGameButton() {
            return "Geri";
        }

        @Override
        public String receviceButton() {
            return "Al";
        }

        @Override
        public String inviteFriendsButton() {
            return "Arkadaş davet et";
        }

        @Override
        public String giveButton() {
            return "Hediye et";
        }

        @Override
        public String giveGiftButton() {
            return "Hediye gönder";
        }

        @Override
        public String askGiftButton() {
            return "Hediye iste";
        }
    }

    /**
     * Built for "tw" or "zh-tw". It holds the traditional-script counterparts of the texts in
     * LangZH, method for method.
     */
    static class LangTW extends BeldelinSnsLang {
        public String lang = "tw";
        public String assetDirName() {
            return "";
        }

        @Override
        public String messageCenterTitle() {
            return "領獎中心";
        }

        @Override
        public String friendCircleTitle() {
            return "有獎互動";
        }

        @Override
        public String friendRequestTitle() {
            return "有獎邀請";
        }

        @Override
        public String shareGameTitle() {
            return "遊戲分享";
        }

        @Override
        public String spreadPageTitle() {
            return "好友助戰";
        }

        @Override
        public String userCenterTitle() {
            return "用戶中心";
        }

        @Override
        public String hideButtonTitle() {
            return "隱藏";
        }

        @Override
        public String checkYourConnection() {
            return "網路連接失敗，請檢查您的網路。";
        }

        @Override
        public String backToGame() {
            return "回到遊戲";
        }

        @Override
        public String beldelinFbHttpError() {
            return "連接失敗";
        }

        @Override
        public String fbRequestErrorMsg() {
            return " 贈送失敗";
        }

        @Override
        public String fbRequestSuccessMsg() {
            return "贈送成功";
        }

        @Override
        public String fbShareErrorMsg() {
            return "分享失敗";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "分享成功";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "授權好友列表失敗";
        }

        @Override
        public String httpError() {
            return "發送失敗";
        }

        @Override
        public String loadingMsg() {
            return "正在加載...";
        }

        @Override
        public String requestSendSuccess() {
            return "請求已發送成功";
        }

        @Override
        public String inviteFriendsMessage() {
            return "您已選擇了30個好友";
        }

        @Override
        public String authorizationMessage() {
            return "敬請注意：此FB賬號僅用於遊戲內相關FB分享功能使用，請繼續使用之前的登錄方式獲取您的遊戲角色。";
        }

        @Override
        public String selectFriendsMsg() {
            return "請至少選擇一個好友";
        }

        @Override
        public String receviceSuccess() {
            return "領取成功";
        }

        @Override
        public String receviceFaild() {
            return "領取失敗";
        }

        @Override
        public String hideButtonMessage() {
            return "確定要隱藏浮動按鈕嗎?重啟遊戲後將再次開啟。";
        }

        @Override
        public String hideButtonOk() {
            return "確定";
        }

        @Override
        public String hideButtonCancel() {
            return "取消";
        }

        @Override
        public String fansPageTitle() {
            return "粉絲頁";
        }

        @Override
        public String sendRequestButton() {
            return "發送請求";
        }

        /**
         * Returns the same string as backToGame in this set, so both return labels read alike.
         */
        @Override
        public String backToGameButton() {
            return "回到遊戲";
        }

        @Override
        public String receviceButton() {
            return "領取";
        }

        @Override
        public String inviteFriendsButton() {
            return "邀請好友";
        }

        @Override
        public String giveButton() {
            return "贈送";
        }

        @Override
        public String giveGiftButton() {
            return "贈送好康";
        }

        @Override
        public String askGiftButton() {
            return "索要好康";
        }
    }

    /**
     * Built for "vn" or "vi"; both codes share one branch in getInstance.
     */
    static class LangVN extends BeldelinSnsLang {
        public String lang = "vn";
        public String assetDirName() {
            return "";
        }

        @Override
        public String messageCenterTitle() {
            return "Nhận quà";
        }

        @Override
        public String friendCircleTitle() {
            return "Bạn bè";
        }

        @Override
        public String friendRequestTitle() {
            return "Mã mời";
        }

        @Override
        public String shareGameTitle() {
            return "Share";
        }

        @Override
        public String spreadPageTitle() {
            return "Trợ chiến";
        }

        @Override
        public String userCenterTitle() {
            return "Trung tâm khách hàng";
        }

        @Override
        public String hideButtonTitle() {
            return "Ẩn";
        }

        @Override
        public String checkYourConnection() {
            return "Kết nối thất bại, xin thử lại";
        }

        @Override
        public String backToGame() {
            return "Trở về";
        }

        @Override
        public String beldelinFbHttpError() {
            return "Kết nối thất bại";
        }

        @Override
        public String fbRequestErrorMsg() {
            return "Tặng thất bại, xin thử lại";
        }

        @Override
        public String fbRequestSuccessMsg() {
            return "Tặng thành công";
        }

        @Override
        public String fbShareErrorMsg() {
            return "Chia sẻ thất bại";
        }

        @Override
        public String fbShareSuccessMsg() {
            return "Chia sẻ thành công";
        }

        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "Tải danh sách thất bại";
        }

        @Override
        public String httpError() {
            return "Gửi thất bại";
        }

        @Override
        public String loadingMsg() {
            return "Đang tải...";
        }

        @Override
        public String requestSendSuccess() {
            return "Gửi yêu cầu thành công";
        }

        @Override
        public String inviteFriendsMessage() {
            return "Bạn đã mời 30 bạn";
        }

        @Override
        public String authorizationMessage() {
            return "Xin chú ý: Tài khoản FB này chỉ dùng để share các nội dung game, vui lòng sử dụng phương thức cũ để vào game.";
        }

        @Override
        public String selectFriendsMsg() {
            return "Chọn tối thiểu 1 người";
        }

        @Override
        public String receviceSuccess() {
            return "Nhận thành công";
        }

        @Override
        public String receviceFaild() {
            return "Nhận thất bại";
        }

        @Override
        public String hideButtonMessage() {
            return "Xác nhận ẩn nút nổi ? Đăng nhập lại sẽ khởi động lần nữa.";
        }

        @Override
        public String hideButtonOk() {
            return "Xác nhận";
        }

        @Override
        public String hideButtonCancel() {
            return "Hủy";
        }

        @Override
        public String fansPageTitle() {
            return "Fan Page";
        }

        @Override
        public String sendRequestButton() {
            return "Gửi lời mời";
        }

        /**
         * Returns the same string as backToGame in this set.
         */
        @Override
        public String backToGameButton() {
            return "Trở về";
        }

        @Override
        public String receviceButton() {
            return "Nhận";
        }

        @Override
        public String inviteFriendsButton() {
            return "Mời bạn bè";
        }

        @Override
        public String giveButton() {
            return "Tặng";
        }

        @Override
        public String giveGiftButton() {
            return "Tặng quà";
        }

        @Override
        public String askGiftButton() {
            return "Yêu cầu quà";
        }
    }

    /**
     * Built for "zh-cn" or "cn". It is the simplified-script counterpart of LangTW, overriding the
     * same methods with matching meanings.
     */
    static class LangZH extends BeldelinSnsLang {
    	public String lang = "zh-cn";
        public String assetDirName() {
            return "";
        }
        
        @Override
        public String messageCenterTitle() {
            return "领奖中心";
        }
        
        @Override
        public String friendCircleTitle() {
            return "有奖互动";
        }
        
        @Override
        public String friendRequestTitle() {
            return "有奖邀请";
        }
        
        @Override
        public String shareGameTitle() {
            return "游戏分享";
        }
        
        @Override
        public String spreadPageTitle() {
            return "好友助战";
        }
        
        @Override
        public String userCenterTitle() {
            return "用户中心";
        }
        
        @Override
        public String hideButtonTitle() {
            return "隐藏";
        }
        
        @Override
        public String checkYourConnection() {
            return "网络连接失败，请检查您的网络！";
        }
        
        @Override
        public String backToGame() {
            return "回到游戏";
        }
        
        @Override
        public String beldelinFbHttpError() {
            return "连接失败";
        }
        
        @Override
        public String fbRequestErrorMsg() {
            return "赠送失败";
        }
        
        @Override
        public String fbRequestSuccessMsg() {
            return "赠送成功";
        }
        
        @Override
        public String fbShareErrorMsg() {
            return "分享失败";
        }
        
        @Override
        public String fbShareSuccessMsg() {
            return "分享成功";
        }
        
        @Override
        public String fbAuthorizeFriendSlistFaildMsg() {
            return "授权好友列表失败";
        }
        
        @Override
        public String httpError() {
            return "发送失败";
        }
        
        @Override
        public String loadingMsg() {
            return "正在加载...";
        }
        
        @Override
        public String requestSendSuccess() {
            return "请求已发送成功";
        }
        
        @Override
        public String inviteFriendsMessage() {
            return "您已选择了30个好友";
        }
        
        @Override
        public String authorizationMessage() {
            return "敬请注意：此FB账号仅用于游戏內相关FB分享功能使用，请继续使用之前的登录方式获取您的游戏角色。";
        }
        
        @Override
        public String selectFriendsMsg() {
            return "请至少选择一个好友";
        }
        
        @Override
        public String receviceSuccess() {
            return "领取成功";
        }
        
        @Override
        public String receviceFaild() {
            return "领取失败";
        }
        
        @Override
        public String hideButtonMessage() {
            return "确定要隐藏悬浮窗按钮吗?重启游戏时将再次开启。";
        }
        
        @Override
        public String hideButtonOk() {
            return "确定";
        }
        
        @Override
        public String hideButtonCancel() {
            return "取消";
        }

        @Override
        public String fansPageTitle() {
            return "粉丝页";
        }

        @Override
        public String sendRequestButton() {
            return "发送请求";
        }

        @Override
        public String backToGameButton() {
            return "返回";
        }

        @Override
        public String receviceButton() {
            return "领取";
        }

        @Override
        public String inviteFriendsButton() {
            return "邀请好友";
        }

        @Override
        public String giveButton() {
            return "赠送";
        }

        @Override
        public String giveGiftButton() {
            return "赠送礼物";
        }

        /**
         * Last override in the file. Like each text method here, it returns a constant, so a
         * LangZH object gives the same strings for as long as it is held.
         */
        @Override
        public String askGiftButton() {
            return "索要礼物";
        }
    }
}
