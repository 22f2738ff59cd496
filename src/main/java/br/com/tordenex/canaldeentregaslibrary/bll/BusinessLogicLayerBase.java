/*
 * Base for business-layer classes. A static application context is set once through initializeBLL
 * and shared by every subclass, and each instance lazily builds its own API binding from it.
 */
package br.com.tordenex.canaldeentregaslibrary.bll;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.busservice.CanalEntregasApiBiding;
import br.com.tordenex.canaldeentregaslibrary.util.ConfigUtil;

public class BusinessLogicLayerBase {

	/**
	 * Contexto de aplicação.
	 */
	protected static Context mContext;
	
	/**
	 * Classe de bind de serviço para a API.
	 */
	private CanalEntregasApiBiding _api;
	
	/**
	 * Fails fast with IllegalStateException if initializeBLL was not called first.
	 */
	protected BusinessLogicLayerBase()
	{
		if (getContext() == null)
			throw new IllegalStateException("Camada de negócio sem contexto. Utilizar primeiro o método initializeBLL."); 
	}
	
	public static void initializeBLL(Context context)
	{
		mContext = context;
	}


	/**
	 * Created on first use with the shared context and the configured service URL, then reused for
	 * this instance only.
	 */
	protected CanalEntregasApiBiding getApi() {		
		if (_api == null)
			_api = new CanalEntregasApiBiding(getContext(), ConfigUtil.CE_BUSSERVICE_URL);
		return _api;
	}

	protected Context getContext() {
		return mContext;
	}	
	
}
