/* Example start: does STM32CubeMX's part, opening the plug-in on filters 0 to 3 at their reset values. */
package com.st.microxplorer.plugins.ip.dfsdm;

import java.util.Properties;

import org.apache.log4j.BasicConfigurator;

public class DfsdmExample {

	public static void main(String[] args) {
		BasicConfigurator.configure();
		Properties ip = new Properties();
		for (int i = 0; i < 4; i++) {
			ip.setProperty("SincOrder_FIL" + i, "DFSDM_FILTER_FASTSINC_ORDER");
			ip.setProperty("Fosr_FIL" + i, "1");
			ip.setProperty("Iosr_FIL" + i, "1");
		}
		new DFSDM().open(ip);
	}
}
