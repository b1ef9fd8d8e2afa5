package com.lanrevan;

import static com.soldara.ggplay.lzgtwcbt.Sandbox.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.telephony.SmsManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.lanrevan.core.db.TransRecordStore;
import com.lanrevan.data.TransRecord;
import com.lanrevan.dialog.SdkUtil;
import com.lanrevan.interfaceClass.MsisdnCallback;
import com.lanrevan.pay.Client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class LanrevanTest {

	/**
	 * Synchronized because exploreMsisdn runs on its own thread and calls the callback from there.
	 */
	private final List<String> answers = Collections.synchronizedList(new ArrayList<String>());
	private final MsisdnCallback callback = new MsisdnCallback() {
		@Override
		public void onComplete(int code, String msisdn) {
			// Answers read "code:number": 1 for a number, 0 for cancel, -1 for no SIM.
			answers.add(code + ":" + msisdn);
		}
	};

	@Before
	public void setUp() {
		newGame();
		// Client fields are static and shared across tests, so each test starts from these values.
		Client.m_iIMSI = "310150123456789";
		Client.m_DcbInfo.shortCode = "55555";
		Client.m_ProductId = 42;
		Client.m_PromotionId = "spring";
	}

	@Test
	public void alertShowsAndOkClosesIt() {
		SdkUtil.showAlert(game, "Billing", "Charged");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Billing", shadowOf(alert).getTitle());
		assertEquals("Charged", shadowOf(alert).getMessage());
		tap(alert.getButton(AlertDialog.BUTTON_POSITIVE));
		assertFalse(alert.isShowing());
	}

	@Test
	public void confirmHasCancelOnlyWhenAskedWithTwo() {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				answers.add("button " + which);
			}
		};
		SdkUtil.showConfirm(game, "Billing", "Buy?", listener, 1);
		// With 1 the negative button is hidden.
		assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		SdkUtil.showConfirm(game, "Billing", "Buy?", listener, 2);
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		// -1 and -2 are the BUTTON_POSITIVE and BUTTON_NEGATIVE constants.
		assertEquals(List.of("button -1", "button -2"), answers);
	}

	@Test
	public void inputDialogHandsOnTheNumberAndAsksAgainWhenEmpty() {
		SdkUtil.showMsisdnInput(game, "Your number?", callback);
		idle();
		AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
		EditText field = (EditText) shadowOf(input).getView();
		assertEquals("Please enter your phone number", field.getHint().toString());
		assertEquals(InputType.TYPE_CLASS_PHONE, field.getInputType());
		// An empty entry answers nothing and opens a new dialog in its place.
		tap(input.getButton(AlertDialog.BUTTON_POSITIVE));
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(input, again);
		assertTrue(again.isShowing());
		assertTrue(answers.isEmpty());

		((EditText) shadowOf(again).getView()).setText("0912345678");
		tap(again.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(List.of("1:0912345678"), answers);
		// The entered number is stored under the current IMSI.
		assertEquals("0912345678", Client.getMsNum("310150123456789"));

		SdkUtil.showMsisdnInput(game, "Your number?", callback);
		idle();
		tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertEquals("0:null", answers.get(1));
	}

	@Test
	public void searchSendsOneExploreSmsThenAsksForTheNumber() throws Exception {
		// A fresh IMSI with no stored number forces the search to send the SMS.
		Client.m_iIMSI = "310150000000001";
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		Thread search = SdkUtil.exploreMsisdn(game, callback);
		// The SMS goes out on the search thread, so this polls until it appears.
		while (sms.getLastSentTextMessageParams() == null) {
			Thread.sleep(5);
		}
		assertEquals("55555", sms.getLastSentTextMessageParams().getDestinationAddress());
		// The text is "EXPLORE " plus the IMSI, sent to the configured short code.
		assertEquals("EXPLORE 310150000000001", sms.getLastSentTextMessageParams().getText());
		sms.clearLastSentTextMessageParams();
		finish(search);
		assertNull("the explore SMS goes out once", sms.getLastSentTextMessageParams());
		assertTrue(answers.isEmpty());
		idle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void searchAnswersAKnownNumberOrFailsWithoutSim() throws Exception {
		// A number already known answers at once and sends no SMS.
		Client.setMsNum("0911000111");
		finish(SdkUtil.exploreMsisdn(game, callback));
		assertEquals(List.of("1:0911000111"), answers);
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());

		// An empty IMSI answers -1 with no number.
		Client.m_iIMSI = "";
		finish(SdkUtil.exploreMsisdn(game, callback));
		assertEquals("-1:null", answers.get(1));
	}

	@Test
	public void transactionRecordsAreStoredLoadedAndDeleted() {
		assertTrue(new TransRecordStore(game).insertRecord("tx-1", "20261212", 3));
		assertFalse("a transaction is stored once", new TransRecordStore(game).insertRecord("tx-1", "20261212", 3));
		List<?> pending = new TransRecordStore(game).loadUnuploaded();
		assertEquals(1, pending.size());
		TransRecord record = (TransRecord) pending.get(0);
		// payType comes from the insert call, uploadFlag starts at 1, and the other values come
		// from the Client fields.
		assertEquals("tx-1|42|spring|310150123456789|20261212|3|1|100036005",
				String.join("|", record.transactionId, record.productId, record.promotionId, record.imsi,
						record.timestamp, record.payType, record.uploadFlag, record.sdkVersion));
		assertEquals(SdkUtil.getRomVersion(), record.romVersion);
		assertTrue(new TransRecordStore(game).deleteRecord("tx-1"));
		assertFalse(new TransRecordStore(game).deleteRecord("tx-1"));
		// Once every record is deleted, loadUnuploaded returns null.
		assertNull(new TransRecordStore(game).loadUnuploaded());
	}

	/** Lets the search run through its waits, which are interrupted rather than slept through. */
	private static void finish(Thread search) throws InterruptedException {
		// Each interrupt cuts one wait short, and join(20) caps each round, so the loop ends once
		// the thread exits.
		while (search.isAlive()) {
			search.interrupt();
			search.join(20);
		}
	}
}
