/*
 * Runs the calculator with two runners both priced 1/1 and checks that it reports no profit and
 * returns four empty output strings.
 */
package com.norsalor.ixBet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class iXBetCalculatorTest {

	@Test
	public void notProfitableStakesNothingAndLeavesEverySlotEmpty() {
		iXBetCalculator calc = new iXBetCalculator();
		calc.initNrunners(2);
		calc.initRunners(new int[][] {{1, 1}, {1, 1}}, new int[] {1, 2});
		calc.dutchCalc(100);
		assertFalse(calc.isProfitable);
		assertArrayEquals(new String[] {"", "", "", ""}, calc.returnStrings());
	}
}
