/* Stand-in for STM32CubeMX's ButtonStateConstants. */
package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

public interface ButtonStateConstants {
}
