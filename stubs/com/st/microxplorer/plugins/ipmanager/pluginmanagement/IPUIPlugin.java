/* Stand-in for STM32CubeMX's IPUIPlugin: a plug-in on an IP, and the host's part that opens it. */
package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import javax.swing.JDialog;

public abstract class IPUIPlugin {

	protected Properties ip;
	protected String mState;
	private final JDialog dialog = new JDialog();

	public abstract Component getUI();

	public abstract void onEnable();

	public abstract void setConfigurationState();

	public JDialog getParent() {
		return dialog;
	}

	public String getConfigurationState() {
		return mState;
	}

	/** The host's part: enables the plug-in on the IP's parameters and shows its UI in a dialog. */
	public void open(Properties ipParams) {
		ip = ipParams;
		onEnable();
		Component ui = getUI();
		if (this instanceof PropertyChangeListener) {
			ui.addPropertyChangeListener((PropertyChangeListener) this);
		}
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.add(ui);
		dialog.pack();
		dialog.setVisible(true);
	}
}
