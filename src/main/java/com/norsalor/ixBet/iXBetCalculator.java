/*
 * Builds runners from fractional odds, decides whether backing all of them is profitable, and
 * splits a stake between them. Calls must run in order: initNrunners, then initRunners, then
 * dutchCalc, and only then returnStrings and totalBetValue, which read the stakes and returns
 * stored on each runner. The caller sets stealthMode before dutchCalc.
 */
package com.norsalor.ixBet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class iXBetCalculator {

	/**
	 * Must not exceed the number of rows passed to initRunners.
	 */
	private int numberRunners;
	public List<runner> runnerList;
	public boolean stealthMode = false;
	private boolean listInitialised = false;
	public boolean isProfitable = false;
	
	public iXBetCalculator()
	{
	}
	
	public void initNrunners(int inRunners)
	{
		numberRunners = inRunners;
		
	}
	
	public void initRunners(final int inRunnerOdds[][],int indexers[])
	{
		runnerList = new ArrayList<runner>();
		runnerList.clear();
		
		for (int i=0;i<numberRunners;i++)
		{
			runner nRunner = new runner();
			nRunner.odA = inRunnerOdds[i][0];
			nRunner.odB = inRunnerOdds[i][1];
			nRunner.index = indexers[i];
			nRunner.setOvalue();
			runnerList.add(nRunner);
			
		}
		listInitialised = true;
	}
	/**
	 * Adds the inverse odds of every runner. Below 1, every runner's return exceeds the total
	 * stake; no runners give 0, which is not profitable. Does nothing until initRunners has run.
	 * Example: 2/1 and 3/1 give 0.5 + 0.333 = 0.833.
	 */
	public void dutchCalc(int distributionValue)
	{
		if (listInitialised)
		{
		
			double sValue = 0;
			for (runner rn : runnerList)
			{
				sValue = sValue + (1/rn.calcOvalue);
			}
			if ((sValue > 0) && (sValue < 1))
			{
				isProfitable = true;
				calculateDistValue(sValue,distributionValue);
				
			}
			else
			{
				isProfitable = false;
			}
		}
	}
	public void calculateDistValue(double sValue,double layValue)
	{
		for (runner rn : runnerList)
		{
			// Each stake is in proportion to that runner's inverse odds. Example: 2/1 and 3/1 with
			// a stake of 100 and a sum of 0.833 give stakes of 60 and 40, which return 180 and
			// 160.
			double distributionValue = rn.dutchInvert/sValue;
			rn.betValue = layValue * distributionValue;
			if (stealthMode)
				rn.betValue = Math.ceil(rn.betValue);
			// Return = stake × odds + stake, so the stake itself is counted in the return.
			rn.betReturn = (rn.betValue*rn.calcOvalue)+rn.betValue;
		}
		
	}
	public String[] returnStrings()
	{
		// The four slots are filled in list order, and runners with no positive return are
		// skipped; slots left over stay empty strings.
		String[] results = new String[4];
		for (int i=0;i<4;i++)
		{
			results[i] = "";
		}
		int internalcount = 0;
		for (runner rn : runnerList)
		{
			if (rn.betReturn >0)
			{
				DecimalFormat df = new DecimalFormat("#.##");

				results[internalcount] = "Runner "+ rn.index + " win will return \u00a3" + df.format(rn.betReturn);
				internalcount++;
			}
		}
		
		return results;
	}
	public int totalBetValue()
	{
		int returnValue = 0;
		for (runner rn : runnerList)
		{
			// Casting to int at each step truncates the running total; stealth stakes are whole
			// numbers, so then nothing is lost.
			returnValue = (int)(returnValue + rn.betValue);
		}
		return returnValue;
	}
	
}
