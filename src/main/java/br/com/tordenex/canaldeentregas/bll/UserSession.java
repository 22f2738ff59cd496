/*
 * Holds the signed-in user's state as a single shared instance: an auth token and a user id, both
 * mirrored to shared preferences, plus in-memory caches of the user profile and the address list.
 * Login and registration store the token, every later service call sends it, and getToken reloads
 * it from preferences when the field is empty. The profile and the addresses are fetched on first
 * read and dropped by the refresh flags or by clearSession. A service reply counts as success only
 * when its result code is 1; otherwise its message is thrown as an Exception.
 */
package br.com.tordenex.canaldeentregas.bll;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregaslibrary.bll.BusinessLogicLayerBase;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EnderecoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.UserEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AddEnderecoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AtualizaEnderecoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.CadastroUsuarioIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.CadastroUsuarioOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GcmRegisterIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetEnderecosOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetSaldoPontosOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetUsuarioOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.LoginOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.ServiceBaseOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.UpdateUsuarioIn;
import br.com.tordenex.canaldeentregaslibrary.util.SharedPreferenceUtil;

import java.util.List;

public class UserSession extends BusinessLogicLayerBase
{
	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static UserSession instance = null;
	/**
	 * A null or empty list means the next loadAddresses call fetches from the service.
	 */
	private List<EnderecoEntity> addresses;
	private UserEntity user;
	/**
	 * In-memory copy of the token; setToken also persists it and getToken falls back to the stored
	 * value.
	 */
	private String token;
	private String userId;

	private UserSession()
	{
	}

	public static UserSession getInstance()
	{
		if (instance == null)
		{
			instance = new UserSession();
		}

		return instance;
	}

	/**
	 * Never returns false: a null reply or any code other than 1 throws, carrying the reply's
	 * message, or a null message when there is no reply.
	 */
	private boolean checkLogin(LoginOut output) throws Exception
	{
		if (output == null || output.getCr() != 1)
		{
			throw new Exception(output != null ? output.getMr() : null);
		}
		else
		{
			setToken(output.getUserToken());
			return true;
		}
	}

	/**
	 * Creates the address on the service under the current token; the cached address list is left
	 * as it was.
	 */
	private boolean addAddress(EnderecoEntity address) throws Exception
	{
		AddEnderecoIn input = new AddEnderecoIn();
		input.setHash_usuario(getToken());
        input.setLogradouro(address.getLogradouro());
        input.setNumero(Integer.valueOf(address.getNumero()));
        input.setUf(address.getUf());
        input.setCep(address.getCep());
        input.setComplemento(address.getComplemento());
        input.setId_bairro(address.getId_bairro());
        input.setId_cidade(address.getId_cidade());
        input.setFl_principal(address.getFl_principal());

		ServiceBaseOut output = getApi().addEndereco(input);

		if (output.getCr() != 1)
		{
			throw new Exception(output.getMr());
		}
		else
		{
			return true;
		}
	}

	/**
	 * Updates the record whose id is on the entity, under the current token.
	 */
	private boolean updateAddress(EnderecoEntity address) throws Exception
	{
		AtualizaEnderecoIn input = new AtualizaEnderecoIn();
		input.setId_endereco(address.getId());
		input.setHash_usuario(getToken());
		input.setLogradouro(address.getLogradouro());
		input.setNumero(Integer.valueOf(address.getNumero()));
		input.setCep(address.getCep());
		input.setComplemento(address.getComplemento());
		input.setId_bairro(address.getId_bairro());
		input.setFl_principal(address.getFl_principal());

		ServiceBaseOut output = getApi().atualizaEndereco(input);

		if (output.getCr() != 1)
		{
			throw new Exception(output.getMr());
		}
		else
		{
			return true;
		}
	}

	/**
	 * Linear search of the cached list, which getAddresses fills from the service on first use. A
	 * failed fetch is printed and ends like a miss, so both cases return null.
	 */
	public EnderecoEntity findAddressById(int id)
	{
		EnderecoEntity addressTemp = null, address = null;

		try
		{
			if (getAddresses() != null && getAddresses().size() > 0)
			{
				for (int i = 0; i < getAddresses().size(); i++)
				{
					addressTemp = getAddresses().get(i);

					if (addressTemp.getId() == id)
					{
						address = addressTemp;
						break;
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return address;
	}

	/**
	 * True drops the cached profile so getUser fetches it again; false returns the cached one when
	 * present.
	 */
	public UserEntity refreshUser(boolean forceServiceCall) throws Exception
	{
		if (forceServiceCall)
		{
			user = null;
		}

		return getUser();
	}

	public void setUser(UserEntity user)
	{
		this.user = user;
	}

	public void setToken(String token)
	{
		this.token = token;

		new SharedPreferenceUtil(getContext()).setPropertyUserToken(token);
	}

	public void setAddresses(List<EnderecoEntity> addresses)
	{
		this.addresses = addresses;
	}

	/**
	 * Ids above -1 are updated and -1 or below are added, so id 0 updates and id -1 adds. Null
	 * input returns false without any service call.
	 */
	public boolean saveAddress(EnderecoEntity address) throws Exception
	{
		boolean ret = false;

		if (address != null)
		{
			if (address.getId() > -1)
			{
				ret = updateAddress(address);
			}
			else
			{
				ret = addAddress(address);
			}
		}

		return ret;
	}

	public boolean loginSite(String email, String clearTextPwd) throws Exception
	{
		return checkLogin(getApi().loginSite(email, clearTextPwd));
	}

	public boolean register(String name, String email, String pwd) throws Exception
	{
		CadastroUsuarioIn input = new CadastroUsuarioIn();
		input.setNome(name);
		input.setEmail(email);
		input.setSenha(pwd);

		CadastroUsuarioOut output = getApi().cadastroUsuario(input);

		if (output.getCr() != 1)
		{
			throw new Exception(output.getMr());
		}
		else
		{
			// The registration reply carries the token inside a nested object, unlike the login
			// reply.
			setToken(output.getUser_token().getDstoken());
			return true;
		}
	}

	public boolean updateProfile(String firstName,
								 String lastName,
								 String email,
								 String telephone,
								 String cellphone,
								 String password,
								 String passwordConfirmation) throws Exception
	{
		// Any of the five contact fields that is blank after trimming fails validation with the
		// localized required-field message.
		if (firstName.trim().isEmpty()
				|| lastName.trim().isEmpty()
				|| email.trim().isEmpty()
				|| telephone.trim().isEmpty()
				|| cellphone.trim().isEmpty())
		{
			throw new Exception(getContext().getString(R.string.required_field_validation_error_message));
		}
		else if (!password.trim().isEmpty() && !password.trim().equals(passwordConfirmation.trim()))
		{
			throw new Exception(getContext().getString(R.string.password_does_not_match_validation_error_message));
		}
		else
		{
			UpdateUsuarioIn input = new UpdateUsuarioIn();
			input.setHash_usuario(getToken());
			input.setNome(firstName);
			input.setSobrenome(lastName);
			input.setEmail(email);
			input.setTelefone1(telephone);
			input.setTelefone2(cellphone);

			if (!password.trim().isEmpty())
			{
				input.setSenha(password);
			}

			ServiceBaseOut output = getApi().updateUsuario(input);

			if (output.getCr() != 1)
			{
				throw new Exception(output.getMr());
			}
			else
			{
				// Clearing and rereading the cached profile loads the saved values; if that fetch
				// fails, the method throws even though the update succeeded.
				setUser(null);
				getUser();
				return true;
			}
		}
	}

	/**
	 * Returns the first address flagged 1. If none is flagged, the loop ends on the last element
	 * and returns it; a null or empty list gives null.
	 */
	public EnderecoEntity findPrimaryAddress(List<EnderecoEntity> addresses)
	{
		EnderecoEntity address = null;

		if (addresses != null && addresses.size() > 0)
		{
			for (int i = 0; i < addresses.size(); i++)
			{
				address = addresses.get(i);

				if (address.getFl_principal() == 1)
				{
					break;
				}
			}
		}
		else
		{
			address = null;
		}

		return address;
	}

	public UserEntity getUser() throws Exception
	{
		if (user == null)
		{
			user = fetchUser();
		}

		return user;
	}

	public List<EnderecoEntity> loadAddresses(boolean clearCache) throws Exception
	{
		if (clearCache)
		{
			addresses = null;
		}

		// An empty list is fetched again too, so a user with no addresses triggers a service call
		// on each read.
		if (addresses == null || addresses.size() == 0)
		{
			setAddresses(fetchAddresses());
		}

		return addresses;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;

		new SharedPreferenceUtil(getContext()).setPropertyUserId(userId);
	}

	public boolean removeAddress(EnderecoEntity address) throws Exception
	{
		ServiceBaseOut output = getApi().removeEndereco(getToken(), address.getId());

		if (output.getCr() != 1)
		{
			throw new Exception(output.getMr());
		}
		else
		{
			return true;
		}
	}

	/**
	 * Since checkLogin throws on failure, the id is stored only after a successful login.
	 */
	public boolean loginWithFacebook(String facebookToken, String id) throws Exception
	{
		boolean ret = checkLogin(getApi().loginFacebook(facebookToken));

		if (ret)
		{
			setUserId(id);
		}

		return ret;
	}

	public String getFullName()
	{
		// Uses only the cached profile and never fetches. A null surname yields the first name
		// followed by a single space.
		return user != null ? user.getNome() + " " + (user.getSobrenome() != null ? user.getSobrenome() : "") : null;
	}

	public boolean registerGcm(String regId) throws Exception
	{
		GcmRegisterIn input = new GcmRegisterIn();
		input.setHash_usuario(getToken());
		input.setReg_id(regId);

		ServiceBaseOut output = getApi().gcmRegister(input);

		if (output.getCr() != 1)
		{
			throw new Exception(output.getMr());
		}
		else
		{
			// Clears the pending flag; clearSession sets it back so that registration is repeated
			// after the next login.
			new SharedPreferenceUtil(mContext).setPropertyGCMPendingSync(false);
			return true;
		}
	}

	public String getUserEmail()
	{
		return user != null ? user.getEmail() : null;
	}

	public String getToken()
	{
		// An empty token is treated like a missing one and is reloaded from preferences.
		if (token == null || token.isEmpty())
		{
			token = new SharedPreferenceUtil(getContext()).getPropertyUserToken();
		}

		return token;
	}

	public String getUserId()
	{
		if (userId == null || userId.isEmpty())
		{
			userId = new SharedPreferenceUtil(getContext()).getPropertyUserId();
		}

		return userId;
	}

	public List<EnderecoEntity> getAddresses() throws Exception
	{
		return loadAddresses(false);
	}

	/**
	 * Persists null token and user id, so isLoggedIn is false afterwards even after a restart.
	 */
	public void clearSession()
	{
		setToken(null);
		setUserId(null);
		setUser(null);
		setAddresses(null);
		new SharedPreferenceUtil(mContext).setPropertyGCMPendingSync(true);
	}

	public boolean isLoggedIn()
	{
		// Each getToken call may read preferences when the field is empty.
		return getToken() != null && !getToken().isEmpty();
	}

	/**
	 * Returns null without any service call when no token is available.
	 */
	public UserEntity fetchUser() throws Exception
	{
		UserEntity user = null;

		if (isLoggedIn())
		{
			GetUsuarioOut output = getApi().getUsuario(getToken());

			if (output.getCr() != 1)
			{
				throw new Exception(output.getMr());
			}
			else
			{
				user = output.getUser();
			}
		}

		return user;
	}

	/**
	 * Returns the service's balance string, or "0" when logged out or when the result code is not
	 * 1; only exceptions from the call itself propagate.
	 */
	public String getPointsBalance() throws Exception
	{
		String pointsBalance = "0";

		if (isLoggedIn())
		{
			GetSaldoPontosOut output = getApi().getSaldoPontos(getToken());

			if (output.getCr() == 1)
			{
				pointsBalance = output.getSaldo();
			}
		}

		return pointsBalance;
	}

	/**
	 * Returns null without a call when logged out, which loadAddresses then caches.
	 */
	public List<EnderecoEntity> fetchAddresses() throws Exception
	{
		List<EnderecoEntity> addresses = null;

		if (isLoggedIn())
		{
			GetEnderecosOut output = getApi().getEnderecos(getToken());

			if (output.getCr() != 1)
			{
				throw new Exception(output.getMr());
			}
			else
			{
				addresses = output.getEnderecos();
			}
		}

		return addresses;
	}

	/**
	 * Fetch errors are printed and yield null.
	 */
	public EnderecoEntity getPrimaryAddress()
	{
		EnderecoEntity address = null;

		try
		{
			address = findPrimaryAddress(getAddresses());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return address;
	}

}
