/*
 * Runs once at application start, giving the business layer its context and setting up the image
 * loader before any screen needs them.
 */
package br.com.tordenex.canaldeentregaslibrary;

import android.support.multidex.MultiDexApplication;

import br.com.tordenex.canaldeentregaslibrary.bll.BusinessLogicLayerBase;
import br.com.tordenex.canaldeentregaslibrary.util.CEUtil;

public class CanalEntregasApplication extends MultiDexApplication {



	
	@Override
	public void onCreate() {
		super.onCreate();		
		// Must happen before any business-layer object is built, since their shared constructor
		// throws when no context is set.
		BusinessLogicLayerBase.initializeBLL(this);
		CEUtil.imageLoaderInit(this);		
	}
	

}
