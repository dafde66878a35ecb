/*
 * Adds the DFSDM peripheral's configuration screen as a plugin and reports its configuration
 * state. onEnable creates one shared ParamManager. getUI hands that manager to a new DfsdmPanel.
 * setConfigurationState copies the manager's state into mState. onEnable must run first: otherwise
 * the panel gets a null manager and the state becomes "Error".
 */
package com.st.microxplorer.plugins.ip.dfsdm;

import com.st.microxplorer.plugins.ip.dfsdm.gui.DfsdmPanel;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.ButtonStateConstants;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.apache.log4j.Logger;

public class DFSDM extends IPUIPlugin implements ButtonStateConstants, PropertyChangeListener {

	static final Logger log = Logger.getLogger(DFSDM.class.getName());
	private Component ui;
	private DfsdmPanel  m_clMainPanel=null;
	private ParamManager m_clParamManager=null;

	public Component getUI() {

		// A new panel is built on every call and replaces the one tracked in ui, so later property
		// events only match the latest panel.
		m_clMainPanel=new DfsdmPanel(this,m_clParamManager);
		ui=m_clMainPanel;

		return m_clMainPanel;
	}

	@Override
	public void onEnable() {


		// The null check keeps the first manager if onEnable is called again.
		if (m_clParamManager == null) {
			m_clParamManager = new ParamManager(ip);
		}
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Only a "value" change fired by the current panel closes the parent window.
		if(evt.getSource().equals(ui) && evt.getPropertyName().equals("value")){
			getParent().dispose();
		}
	}

	@Override
	public void setConfigurationState() {
		if (m_clParamManager!=null) {
			m_clParamManager.setConfigurationState();
			mState=m_clParamManager.getConfigurationState();
		}
		else {
			log.error("DFSDM m_clParamManager is null!!! , perhaps onEnable() not called");
			// When onEnable was never called, there is no manager to ask, so the state is forced
			// to "Error".
			mState="Error";
		}
	}
}
