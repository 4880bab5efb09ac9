/*
 * Runs iJS_beans_country's main with no arguments and passes if it returns without throwing.
 */
package com.Taltario.QuantaJobs.js;

import org.junit.Test;

public class StandaloneScriptTest {
	@Test
	public void aBeanScriptRunsOnItsOwnThroughItsMain() {
		iJS_beans_country.main(new String[0]);
	}
}
