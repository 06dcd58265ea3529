/*
 * Reads fractional odds for up to four runners and a stake from a form, then shows how to split
 * that stake across the runners so that any of them winning pays more than was staked. The
 * Calculate button runs loadValues, which fills the shared odds array, and then validCheck, which
 * reads that array and configures the shared calculator. After that it runs the calculator and
 * writes each runner's stake into that runner's result field. The Results dialog and the Reset
 * button appear only after a profitable calculation, and they read or clear the same calculator
 * and views.
 */
package com.norsalor.ixBet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class IXBetActivity extends Activity {
	
	/**
	 * Runner numbers (1 to 4) of the runners that have both odds filled, in form order; entry j
	 * belongs to row j of the odds passed to the calculator.
	 */
	int[] indexers;
	iXBetCalculator calc = new iXBetCalculator();
	/**
	 * Two slots per runner: odds[2k] is the first odds number and odds[2k+1] the second for runner
	 * k+1; 0 means the field was blank.
	 */
	int[] odds = new int[8]; //for now will keep the odds here as the group
	EditText et1,et2,et3,et4,et5,et6,et7,et8;
	
	private View.OnClickListener submitListener = new View.OnClickListener() {
		public void onClick(View v) {
			validCheck();
		}
	};
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dutch);

		final Button button = (Button) findViewById(R.id.button1);
		final Button showResults = (Button) findViewById(R.id.viewReturns);
		final Button reset = (Button) findViewById(R.id.resetBut);
		
		et1 = (EditText)findViewById(R.id.R1O1);
		et2 = (EditText)findViewById(R.id.R1O2);
		et3 = (EditText)findViewById(R.id.R2O1);
		et4 = (EditText)findViewById(R.id.R2O2);
		et5 = (EditText)findViewById(R.id.R3O1);
		et6 = (EditText)findViewById(R.id.R3O2);
		et7 = (EditText)findViewById(R.id.R4O1);
		et8 = (EditText)findViewById(R.id.R4O2);
		
		
		// Moving down from a runner's first odds field goes to that runner's second odds field.
		et1.setNextFocusRightId(R.id.R1O2);
		et1.setNextFocusDownId(R.id.R1O2);
		et3.setNextFocusDownId(R.id.R2O2);
		et5.setNextFocusDownId(R.id.R3O2);
		et7.setNextFocusDownId(R.id.R4O2);
		
		// Both buttons stay hidden until a calculation is found profitable.
		reset.setVisibility(View.GONE);
		reset.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// just reset all of the initial values
				et1.setText("");
				et2.setText("");
				et3.setText("");
				et4.setText("");
				et5.setText("");
				et6.setText("");
				et7.setText("");
				et8.setText("");
				
				TextView res1 = (TextView)findViewById(R.id.TextView04);
				TextView res2 = (TextView)findViewById(R.id.TextView05);
				TextView res3 = (TextView)findViewById(R.id.TextView06);
				TextView res4 = (TextView)findViewById(R.id.textView9);
				
				res1.setText("");
				res2.setText("");
				res3.setText("");
				res4.setText("");
				showResults.setVisibility(View.GONE);
				reset.setVisibility(View.GONE);
			}
		});
		
		findViewById(R.id.viewReturns).setVisibility(View.GONE);
		showResults.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Shows the returns from the most recent profitable calculation; this button is
				// visible only after one.
				setresults(calc.returnStrings());
			}
		});

		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// loadValues must run first, because validCheck reads the odds array rather than
				// the fields.
				loadValues();
				if (validCheck())
				{
					// The stake is read again because validCheck keeps its parsed value local;
					// validCheck has already rejected a zero stake.
					int invest = 0;
					EditText investField = (EditText) findViewById(R.id.editText3);
					String inputVal = investField.getText().toString();
					if (!inputVal.equals(""))
						invest = Integer.parseInt(inputVal);
					
					calc.dutchCalc(invest);
					if (calc.isProfitable )
					{

						// Each runner's field is fixed here: runner 1 uses textView9, runner 2
						// TextView04, runner 3 TextView06 and runner 4 TextView05.
						TextView oddsOutR1 = (TextView)findViewById(R.id.textView9);
						TextView oddsOutR2 = (TextView)findViewById(R.id.TextView04);
						TextView oddsOutR3 = (TextView)findViewById(R.id.TextView06);
						TextView oddsOutR4 = (TextView)findViewById(R.id.TextView05);
						
						// Cleared first so an empty runner shows no stake from an earlier run.
						oddsOutR1.setText("");
						oddsOutR2.setText("");
						oddsOutR3.setText("");
						oddsOutR4.setText("");
						// Runners that validCheck skipped are not in runnerList, so their fields
						// stay empty.
						for(runner rn : calc.runnerList)
						{
							if (rn.index==1) oddsOutR1.setText(rn.outBetValue());
							if (rn.index==2) oddsOutR2.setText(rn.outBetValue());
							if (rn.index==3) oddsOutR3.setText(rn.outBetValue());
							if (rn.index==4) oddsOutR4.setText(rn.outBetValue());
						}
						// Stealth stakes are rounded up, so their total can exceed the typed
						// stake; the field then shows the rounded total that is actually bet.
						if (calc.stealthMode)
						{
							investField.setText(Integer.toString(calc.totalBetValue()));
						}

						showResults.setVisibility(View.VISIBLE);
						reset.setVisibility(View.VISIBLE);
					}
					else
					{
						checkFail("This is not profitable ");
					}
				}
				

			}

		});
	}
	private void loadValues()
	{
		// Cleared first so that a blank field reads as 0 and does not keep a value from an earlier
		// press.
		for (int i=0;i<8;i++)
			odds[i] = 0;
		

		if (!et1.getText().toString().equals("")) odds[0]= Integer.parseInt(et1.getText().toString());
		if (!et2.getText().toString().equals("")) odds[1]= Integer.parseInt(et2.getText().toString());
		if (!et3.getText().toString().equals("")) odds[2]= Integer.parseInt(et3.getText().toString());
		if (!et4.getText().toString().equals("")) odds[3]= Integer.parseInt(et4.getText().toString());
		if (!et5.getText().toString().equals("")) odds[4]= Integer.parseInt(et5.getText().toString());
		if (!et6.getText().toString().equals("")) odds[5]= Integer.parseInt(et6.getText().toString());
		if (!et7.getText().toString().equals("")) odds[6]= Integer.parseInt(et7.getText().toString());
		if (!et8.getText().toString().equals("")) odds[7]= Integer.parseInt(et8.getText().toString());
		
		
	}
	/**
	 * Returns true only if each runner has both odds or neither and the stake is not zero, and
	 * only then reconfigures the calculator. Any failure shows a dialog and leaves the calculator
	 * as it was.
	 */
	private boolean validCheck()
	{
		boolean valid = false;
		int counter = 0;
		//check values
		
		CheckBox stealthCheck = (CheckBox)findViewById(R.id.checkBox1);
		
		int invest = 0;
		EditText investField = (EditText) findViewById(R.id.editText3);
		String inputVal = investField.getText().toString();
		if (!inputVal.equals(""))
			invest = Integer.parseInt(inputVal);
			
			// A runner with one odds value set and the other blank fails, for example 5 and blank.
			// A runner with both values blank passes and is simply left out.
			if (((odds[0] > 0) && (odds[1] == 0)) || ((odds[0] == 0)&&(odds[1] > 0)))
			{
				checkFail("I need both odds values for Runner 1");
			}
			else
				if (((odds[2] > 0) && (odds[3] == 0)) || ((odds[2] == 0)&&(odds[3] > 0)))
				{
					checkFail("I need both odds values for Runner 2");
				}
				else if (((odds[4] > 0) && (odds[5] == 0)) || ((odds[4] == 0)&&(odds[5] > 0)))
				{
					checkFail("I need both odds values for Runner 3");
				}
				else if (((odds[6] > 0) && (odds[7] == 0)) || ((odds[6] == 0)&&(odds[7] > 0)))
				{
					checkFail("I need both odds values for Runner 4");
				}
				else if (invest == 0)
				{
					// If every runner is blank, the checks still pass with a count of 0. The
					// calculator then gets no runners, its sum stays 0, and the result is reported
					// as not profitable.
					checkFail("Please enter amount to invest");
				}
				else
				{
					//passed first level
					int[] marker = new int[8];
					int runCounter = 1;
					
					// i takes the values 0, 2, 4 and 6, while runCounter follows along as 1 to 4.
					for (int i=0;i<7;i+=2)
					{
						if ((odds[i] > 0) && (odds[i+1] > 0))
						{
							//there are some values here for tis runner so load the odds and count
							marker[counter] = runCounter;
							counter++;
						}
						runCounter++;
					}
					
					//set up array of runner odds
					indexers = new int[counter];
					int outOdds[][]= new int[counter][2];
					
					// The second pass counts again from 0, so row j of outOdds lines up with
					// marker[j].
					counter = 0;
					for (int i=0;i<7;i+=2)
					{
						if ((odds[i] > 0) && (odds[i+1] > 0))
						{
							//there are some values here for tis runner so load the odds and count
							outOdds[counter][0] = odds[i];
							outOdds[counter][1] = odds[i+1];
							counter++;
						}
					}
					
					for (int i=0;i<counter;i++)
					{
						indexers[i] = marker[i];
					}
					//stealth mode rounds the stakes up
					if (stealthCheck.isChecked())
					{
						calc.stealthMode = true;
					}
					else
					{
						calc.stealthMode = false;
					}
					
					// initNrunners must come first, because initRunners loops over the count it
					// stores.
					calc.initNrunners(counter);
					calc.initRunners(outOdds,indexers);
					
					valid = true;
				}
			
		
		return valid;
				
	}
	private void checkFail(String input)
	{
		//display a pop up identifying the issue
		
		AlertDialog alert = new AlertDialog.Builder(IXBetActivity.this).create();
		alert.setTitle("Error");
		alert.setMessage(input);
		alert.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		alert.show();
		// Also hides the Results button so returns from an earlier calculation are not offered
		// after an error.
		findViewById(R.id.viewReturns).setVisibility(View.GONE);
		
	}
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		event.getKeyCode();
		return true;
	}
	/**
	 * Builds one line per filled slot; slots that returnStrings left empty are skipped.
	 */
	private void setresults(final String[] inStrings)
	{
		//display the results in a pop up
		
		AlertDialog alert = new AlertDialog.Builder(IXBetActivity.this).create();
		alert.setTitle("Results");
		String outString = "";
		for (int i=0;i<4;i++)
		{
			if (inStrings[i] != "")
			{
				outString = outString + inStrings[i] + "\n";
			}
		}
		alert.setMessage(outString);
		alert.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
			});
		alert.show();
		
	}
}
