/*
 * Extends the shared parameter panel so that Apply and OK first check the four filters for output
 * overflow. testAllFilters collects the labels of filters whose largest output code, built from
 * the sinc order, Fosr and Iosr, is larger than Integer.MAX_VALUE. testDfsdmParams shows a Yes/No
 * warning listing those filters. The base Apply or OK action runs only on Yes, or when no filter
 * is flagged.
 */
package com.st.microxplorer.plugins.ip.dfsdm.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.MainPanel;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class DfsdmPanel extends MainPanel implements PropertyChangeListener,DfsdmConstants {
	static final Logger log = Logger.getLogger(DfsdmPanel.class.getName());

	private static final long serialVersionUID = 6731133973672054427L;
	private boolean extraTabAdded = false;
	private String areaMessage="Configure the following parameters:";
	private ParamManager clparamManager;

	public DfsdmPanel(IPUIPlugin pluginClass,ParamManager paramManager){
		super(pluginClass,paramManager);
		clparamManager = paramManager;

	}

	@Override
	protected void MainPanelActionApplyPerformed() {

		// No, or closing the dialog, returns something other than YES_OPTION, so nothing is
		// applied and the panel stays open.
		if (testDfsdmParams() == JOptionPane.YES_OPTION) {
			super.MainPanelActionApplyPerformed();
		}
	}

	@Override
	protected  void MainPanelActionOKPerformed() {
		if (testDfsdmParams() == JOptionPane.YES_OPTION) {
			super.MainPanelActionOKPerformed();
		}

	}

	public int testDfsdmParams(){
		String filterList;
		filterList = testAllFilters();
		int dialogOption=JOptionPane.YES_OPTION;

		// An empty list means no filter was flagged, so YES_OPTION is returned without showing a
		// dialog.
		if (!filterList.isEmpty()){
			dialogOption=JOptionPane.showConfirmDialog(this, filterList+" values for parameters \"Sinc Order,Fosr and Iosr \" will lead to an output code overflow for a full scale input signal ."+"\n Condition is  : 2*(Fosr^2) * Iosr < 2^31 for a fastSinc filter, or (Fosr^Sincorder) * Iosr < 2^31 for the other filters types"+"\n \n Do you want to continue ? ", "Warning", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		}
		return dialogOption;
	}

	private String testAllFilters(){
		String returnString="";
		String filterName;
		// Each flagged filter adds its label with a leading space, so filters 0 and 2 give "
		// Filter 0 Filter 2".
		filterName=testDfsdmParameters("SincOrder_FIL0", "Fosr_FIL0", "Iosr_FIL0", " Filter 0");
		if(filterName != null) returnString+=filterName;
		filterName=testDfsdmParameters("SincOrder_FIL1", "Fosr_FIL1", "Iosr_FIL1", " Filter 1");
		if(filterName != null) returnString+=filterName;
		filterName=testDfsdmParameters("SincOrder_FIL2", "Fosr_FIL2", "Iosr_FIL2", " Filter 2");
		if(filterName != null) returnString+=filterName;
		filterName=testDfsdmParameters("SincOrder_FIL3", "Fosr_FIL3", "Iosr_FIL3", " Filter 3");
		if(filterName != null) returnString+=filterName;
		return returnString;
	}

	/**
	 * Returns returnText when the filter overflows. Returns null when it fits or when any
	 * exception occurs. Returns "" when the sinc order has no current value, which adds nothing to
	 * the list.
	 */
	private String testDfsdmParameters(String sincOrderParam, String FOSRParam, String IOSRParam, String returnText){
		double power=0.0;
		double multiply=1.0;
		String returnedFilterName="";
		double fosr;
		double iosr;
		try{
			if(clparamManager.getParam(sincOrderParam).getCurrentValue() != null){
				switch (clparamManager.getParam(sincOrderParam).getCurrentValue()){
					case "DFSDM_FILTER_FASTSINC_ORDER":
						power=2.0;
						multiply=2.0;
						break;
					case "DFSDM_FILTER_SINC1_ORDER":
						power=1.0;
						multiply=1.0;
						break;
					case "DFSDM_FILTER_SINC2_ORDER":
						power=2.0;
						multiply=1.0;
						break;
					case "DFSDM_FILTER_SINC3_ORDER":
						power=3.0;
						multiply=1.0;
						break;
					case "DFSDM_FILTER_SINC4_ORDER":
						power=4.0;
						multiply=1.0;
						break;
					case "DFSDM_FILTER_SINC5_ORDER":
						power=5.0;
						multiply=1.0;
						break;
					// An unrecognised order leaves power at 0 and multiply at 1, so the maximum
					// code is just iosr.
					default:
						break;

				}
				fosr=Double.parseDouble(clparamManager.getParam(FOSRParam).getCurrentValue());
				iosr=Double.parseDouble(clparamManager.getParam(IOSRParam).getCurrentValue());
				// For example, SINC3 with fosr 1024 and iosr 4 gives 2^30 * 4 = 2^32, which is
				// flagged. FASTSINC with fosr 1024 and iosr 1 gives 2 * 2^20 = 2^21, which fits.
				double maxOutputCode= Math.pow(fosr, power) * iosr * multiply;
				// the filter output must fit in a signed 32-bit code
				if(maxOutputCode > Integer.MAX_VALUE )returnedFilterName=returnText;
				else returnedFilterName=null;

			}
		}
		catch (Exception e) {
			// Any exception, such as a NumberFormatException from a non-numeric Fosr or Iosr, is
			// treated as no overflow for this filter.
			log.warn("the filter is not implemented in this IP version");
			returnedFilterName=null;
		}
		return returnedFilterName;
	}
}
