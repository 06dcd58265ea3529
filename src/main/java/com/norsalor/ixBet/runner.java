package com.norsalor.ixBet;

import java.text.DecimalFormat;

public class runner {

	int index; // the game runner's number
	int odA; //original odds value for this runner A/B
	int odB;
	double calcOvalue;
	double betValue;
	double betReturn;
	double dutchInvert;
	
	runner()
	{
		odA = 0;
		odB = 0;
		betValue = 0.00;
	}
	/**
	 * Set odA and odB first. The activity builds runners only when both are positive. Example: 5/2
	 * gives 2.5, inverse 0.4.
	 */
	void setOvalue()
	{
		//simply calculate odA / odB
		calcOvalue = (double)odA / odB;
		dutchInvert = 1/calcOvalue;
		
	}
	public String outBetValue()
	{
		// Shows up to two decimals with trailing zeros dropped: 60.0 shows "£60".
		DecimalFormat df = new DecimalFormat("#.##");

		String result = "\u00a3" + df.format(betValue);
		return result;
	}
	
}
