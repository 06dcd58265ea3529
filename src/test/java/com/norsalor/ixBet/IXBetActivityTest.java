/*
 * Drives the betting activity through Robolectric by typing into its odds and amount fields and
 * clicking its buttons, then checks the text, visibility and dialogs that result. Each test gets a
 * new activity from start(), so no state carries from one test to the next. Most tests go through
 * calculate, then read results back by view id or from the last alert dialog.
 */
package com.norsalor.ixBet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IXBetActivityTest {

	private IXBetActivity activity;

	@Before
	public void start() {
		// setup() runs the activity through its lifecycle to resumed, so its views exist before
		// any helper looks them up.
		activity = Robolectric.buildActivity(IXBetActivity.class).setup().get();
	}

	private void type(int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	/**
	 * Two odds fields per runner, four runners, in the order calculate fills them.
	 */
	private static final int[] ODDS_FIELDS = {R.id.R1O1, R.id.R1O2, R.id.R2O1, R.id.R2O2,
			R.id.R3O1, R.id.R3O2, R.id.R4O1, R.id.R4O2};

	/** Types the odds fields in order from R1O1, then the amount, and presses Calculate. */
	private void calculate(String amount, String... odds) {
		// Only the first odds.length fields are written; passing more than eight values throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < odds.length; i++)
			type(ODDS_FIELDS[i], odds[i]);
		type(R.id.editText3, amount);
		activity.findViewById(R.id.button1).performClick();
	}

	private String latestDialogMessage() {
		// Reads whichever alert dialog was shown last, so a later calculate in the same test
		// replaces it.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void startHidesReturnsAndReset() {
		assertEquals(View.GONE, visibility(R.id.viewReturns));
		assertEquals(View.GONE, visibility(R.id.resetBut));
	}

	@Test
	public void calculateSplitsTheStake() {
		calculate("100", "2", "1", "3", "1");
		assertEquals("\u00a360", text(R.id.textView9));
		assertEquals("\u00a340", text(R.id.TextView04));
		assertEquals(View.VISIBLE, visibility(R.id.viewReturns));
		assertEquals(View.VISIBLE, visibility(R.id.resetBut));
	}

	@Test
	public void emptyRunnersKeepTheirNumbers() {
		// Runner 2 is left blank, yet runner 3's stake still lands in runner 3's own output
		// instead of moving up.
		calculate("100", "2", "1", "", "", "3", "1");
		assertEquals("\u00a360", text(R.id.textView9));
		assertEquals("", text(R.id.TextView04));
		assertEquals("\u00a340", text(R.id.TextView06));

		// With runner 3 now blank, the output it filled before is cleared.
		calculate("100", "2", "1", "", "", "", "");
		assertEquals("", text(R.id.TextView06));
	}

	@Test
	public void errorsEndInTheirDialog() {
		// Runner 2 has only its first odds value.
		calculate("100", "", "", "3");
		assertEquals("I need both odds values for Runner 2", latestDialogMessage());

		calculate("", "2", "1", "3", "1");
		assertEquals("Please enter amount to invest", latestDialogMessage());

		// With every price at 1/1 the split is not profitable, so the returns button stays hidden.
		calculate("100", "1", "1", "1", "1");
		assertEquals("This is not profitable ", latestDialogMessage());
		assertEquals(View.GONE, visibility(R.id.viewReturns));
	}

	@Test
	public void stealthRoundsStakesUpAndShowsTheirTotal() {
		((CheckBox) activity.findViewById(R.id.checkBox1)).setChecked(true);
		calculate("101", "2", "1", "3", "1");
		// 101 splits as 60.6 and 40.4, rounded up to 61 and 41.
		assertEquals("\u00a361", text(R.id.textView9));
		assertEquals("\u00a341", text(R.id.TextView04));
		// The rounded stakes' total, 61 + 41, replaces the amount typed.
		assertEquals("102", text(R.id.editText3));
	}

	@Test
	public void showReturnsListsEachRunnersReturn() {
		calculate("100", "2", "1", "3", "1");
		activity.findViewById(R.id.viewReturns).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Results", shadowOf(dialog).getTitle().toString());
		// Matches 60 at 2/1 (60 + 2 × 60 = 180) and 40 at 3/1 (40 + 3 × 40 = 160).
		assertEquals("Runner 1 win will return \u00a3180\nRunner 2 win will return \u00a3160\n",
				latestDialogMessage());
	}

	@Test
	public void resetClearsFieldsAndOutputs() {
		calculate("100", "2", "1", "3", "1");
		activity.findViewById(R.id.resetBut).performClick();
		assertEquals("", text(R.id.R1O1));
		assertEquals("", text(R.id.R2O2));
		assertEquals("", text(R.id.textView9));
		assertEquals("", text(R.id.TextView04));
		assertEquals(View.GONE, visibility(R.id.viewReturns));
		assertEquals(View.GONE, visibility(R.id.resetBut));
	}
}
