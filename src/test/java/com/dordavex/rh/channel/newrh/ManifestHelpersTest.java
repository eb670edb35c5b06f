/*
 * Reads the test manifest through Utils.getAppLabel and the XmlHelper singleton. It covers both a
 * loaded meta-data bundle and the state before XmlHelper.init has filled it.
 */
package com.dordavex.rh.channel.newrh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Utils and XmlHelper read the shipped manifest. */
@RunWith(RobolectricTestRunner.class)
public class ManifestHelpersTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void appLabelIsTheManifestLabel() {
		assertEquals("602 Game", Utils.getAppLabel(context));
	}

	@Test
	public void appLabelIsEmptyWhenItCannotBeLoaded() {
		// A wrapper with no base context makes loading the label fail, and getAppLabel answers an
		// empty string instead of throwing.
		assertEquals("", Utils.getAppLabel(new ContextWrapper(null)));
	}

	@Test
	public void xmlHelperReadsMetaDataAfterInit() {
		XmlHelper helper = XmlHelper.getInstance();
		helper.init(context);

		assertEquals(1, helper.getXmlInt("Orientation"));
		assertEquals("http://localhost/", helper.getXmlString("BASE_URL"));
		assertEquals(0, helper.getXmlInt("absent"));
		// After init a missing key gives 0 for ints but null for strings, while before init a
		// string lookup gives "".
		assertNull(helper.getXmlString("absent"));
	}

	@Test
	public void xmlHelperGivesDefaultsBeforeInit() {
		XmlHelper helper = XmlHelper.getInstance();
		// The helper is a shared singleton, so its bundle is cleared by hand to restore the state
		// before init, whatever earlier tests did.
		helper.bundle = null;

		assertEquals(0, helper.getXmlInt("Orientation"));
		assertEquals("", helper.getXmlString("BASE_URL"));
	}
}
