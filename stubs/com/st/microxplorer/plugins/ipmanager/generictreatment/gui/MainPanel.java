/* Stand-in for STM32CubeMX's MainPanel: a field for each parameter of the IP, Apply and OK. */
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.awt.Component;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.DefaultFormatter;

public class MainPanel extends JPanel implements PropertyChangeListener {

	private final IPUIPlugin plugin;
	private final ParamManager paramManager;

	public MainPanel(IPUIPlugin plugin, ParamManager paramManager) {
		super(new GridLayout(0, 2));
		this.plugin = plugin;
		this.paramManager = paramManager;
		for (String name : paramManager.getParamNames()) {
			JFormattedTextField field = new JFormattedTextField(paramManager.getParam(name).getCurrentValue());
			((DefaultFormatter) field.getFormatter()).setCommitsOnValidEdit(true);
			field.setName(name);
			field.addPropertyChangeListener("value", this);
			add(new JLabel(name));
			add(field);
		}
		JButton apply = new JButton("Apply");
		apply.addActionListener(e -> MainPanelActionApplyPerformed());
		add(apply);
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> MainPanelActionOKPerformed());
		add(ok);
	}

	public void propertyChange(PropertyChangeEvent evt) {
		paramManager.getParam(((Component) evt.getSource()).getName()).setCurrentValue((String) evt.getNewValue());
	}

	protected void MainPanelActionApplyPerformed() {
		apply();
	}

	protected void MainPanelActionOKPerformed() {
		apply();
		firePropertyChange("value", false, true);
	}

	private void apply() {
		plugin.setConfigurationState();
		System.out.println("Configuration state: " + plugin.getConfigurationState());
	}
}
