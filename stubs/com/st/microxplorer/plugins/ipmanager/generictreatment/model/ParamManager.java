/* Stand-in for STM32CubeMX's ParamManager: the IP's parameters, and its state worked out from them. */
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class ParamManager {

	private final Properties ip;
	private String configurationState;

	public ParamManager(Properties ip) {
		this.ip = ip;
	}

	/** The parameter, or null when the IP has none of that name. */
	public Parameter getParam(String name) {
		return ip.containsKey(name) ? new Parameter(name) : null;
	}

	public Set<String> getParamNames() {
		return new TreeSet<>(ip.stringPropertyNames());
	}

	public void setConfigurationState() {
		configurationState = ip.containsValue("") ? "Error" : "OK";
	}

	public String getConfigurationState() {
		return configurationState;
	}

	public class Parameter {
		private final String name;

		Parameter(String name) {
			this.name = name;
		}

		public String getCurrentValue() {
			return ip.getProperty(name);
		}

		public void setCurrentValue(String value) {
			ip.setProperty(name, value);
		}
	}
}
