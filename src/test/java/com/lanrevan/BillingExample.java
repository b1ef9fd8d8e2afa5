package com.lanrevan;

import static com.soldara.ggplay.lzgtwcbt.Sandbox.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanrevan.core.db.TransRecordStore;
import com.lanrevan.data.TransRecord;
import com.lanrevan.dialog.SdkUtil;
import com.lanrevan.pay.Client;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The game's part in the carrier-billing library: sets the billing session, shows its dialogs and keeps a
 * transaction record. Run: mvn -q test -Dtest=BillingExample
 */
@RunWith(RobolectricTestRunner.class)
public class BillingExample {

	@Test
	public void payByPhoneBill() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// These static Client fields are global; the product, promotion and IMSI stored in a
		// transaction record are copied from them.
		Client.m_iIMSI = "310150123456789";
		Client.m_DcbInfo.shortCode = "55555";
		Client.m_ProductId = 42;
		Client.m_PromotionId = "spring";

		SdkUtil.showAlert(game, "Billing", "Your phone bill will be charged.");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("alert: " + shadowOf(alert).getMessage());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		System.out.println("alert open after OK: " + alert.isShowing());

		SdkUtil.showConfirm(game, "Billing", "Buy 60 gems?", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				System.out.println("confirm answered: " + (which == DialogInterface.BUTTON_POSITIVE ? "OK" : "Cancel"));
			}
		}, 2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();

		// Inserting the same transaction ID again returns false.
		System.out.println("stored: " + new TransRecordStore(game).insertRecord("tx-1", "20261212214500", 1));
		List<?> pending = new TransRecordStore(game).loadUnuploaded();
		TransRecord record = (TransRecord) pending.get(0);
		System.out.println("pending: " + pending.size() + " (" + record.transactionId + ", product " + record.productId
				+ ", promotion " + record.promotionId + ", imsi " + record.imsi + ")");
		System.out.println("deleted: " + new TransRecordStore(game).deleteRecord("tx-1"));
		// With nothing pending this prints null rather than an empty list.
		System.out.println("pending after delete: " + new TransRecordStore(game).loadUnuploaded());
	}
}
