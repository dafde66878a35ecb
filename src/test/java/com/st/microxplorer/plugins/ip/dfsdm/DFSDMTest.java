/*
 * Drives the DFSDM plug-in through its dialog: each test opens it on filter properties, presses
 * Apply or OK, answers any warning shown as a window owned by that dialog, then checks the
 * configuration state and whether the dialog still shows. Pressing needs an opened plug-in,
 * because buttons are searched for in the dialog that open fills.
 */
package com.st.microxplorer.plugins.ip.dfsdm;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DFSDMTest {

	/**
	 * JUnit 4 makes a test instance per method, so each test gets a fresh plug-in.
	 */
	private final DFSDM plugin = new DFSDM();

	/** Opens the plug-in with filter 0 at reset values, filter 1 as given, filters 2 and 3 left out. */
	private void open(String sincOrder, String fosr, String iosr) {
		Properties ip = new Properties();
		ip.setProperty("SincOrder_FIL0", "DFSDM_FILTER_FASTSINC_ORDER");
		ip.setProperty("Fosr_FIL0", "1");
		ip.setProperty("Iosr_FIL0", "1");
		// Only the order's name is passed, so "SINC3" becomes DFSDM_FILTER_SINC3_ORDER.
		ip.setProperty("SincOrder_FIL1", "DFSDM_FILTER_" + sincOrder + "_ORDER");
		ip.setProperty("Fosr_FIL1", fosr);
		ip.setProperty("Iosr_FIL1", iosr);
		plugin.open(ip);
	}

	private static AbstractButton button(Container container, String text) {
		for (Component c : container.getComponents()) {
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
				return (AbstractButton) c;
			}
			// Depth-first, so the first match in component order wins.
			AbstractButton inside = c instanceof Container ? button((Container) c, text) : null;
			if (inside != null) {
				return inside;
			}
		}
		return null;
	}

	/** Presses the panel's button and answers the warning, if one shows; returns the warning's message. */
	private String press(String text, String answer) throws Exception {
		// Queued, not waited on, so a warning blocking the click's handler leaves the test thread
		// free; a null button throws here.
		SwingUtilities.invokeLater(button(plugin.getParent(), text)::doClick);
		// Returns once the queue reaches this empty task.
		SwingUtilities.invokeAndWait(() -> {});
		for (Window warning : plugin.getParent().getOwnedWindows()) {
			if (warning.isShowing()) {
				// Assumes a JOptionPane dialog, whose pane is its first content component.
				JOptionPane pane = (JOptionPane) ((JDialog) warning).getContentPane().getComponent(0);
				SwingUtilities.invokeAndWait(button(pane, answer)::doClick);
				SwingUtilities.invokeAndWait(() -> {});
				return (String) pane.getMessage();
			}
		}
		return null;
	}

	@Test
	public void applyWithSafeFiltersSetsTheState() throws Exception {
		open("SINC3", "1000", "2");
		assertNull(press("Apply", "Yes"));
		assertEquals("OK", plugin.getConfigurationState());
		assertTrue(plugin.getParent().isShowing());
	}

	@Test
	public void applyWarnsOfFastSincOverflowAndNoLeavesIt() throws Exception {
		open("FASTSINC", "32768", "1");
		assertTrue(press("Apply", "No").startsWith(" Filter 1 values"));
		// Answering No leaves the state unset, so it stays null.
		assertNull(plugin.getConfigurationState());
	}

	@Test
	public void okWithSincOverflowAnsweredYesAppliesAndCloses() throws Exception {
		open("SINC5", "100", "2");
		assertTrue(press("OK", "Yes").startsWith(" Filter 1 values"));
		assertEquals("OK", plugin.getConfigurationState());
		assertFalse(plugin.getParent().isDisplayable());
	}

	@Test
	public void stateIsErrorBeforeOnEnable() {
		plugin.setConfigurationState();
		assertEquals("Error", plugin.getConfigurationState());
	}
}
