/*
 * Wraps a set of remote service endpoints as typed Java calls: each method picks a relative path,
 * builds or accepts a request, and hands both to the inherited postObject together with the class
 * the reply should become. Most methods fill a request object from the InOut package through its
 * setters, while buscarBairro, buscarCidade and helloWorld build a string map instead and add the
 * authToken entry through addAuthToken. Some convenience overloads only assemble a request from
 * plain arguments and then call the overload that takes the request object, so both forms share
 * one posting path. No fields are held here; any connection state lives in the base class, built
 * from the Context and base URL given to the constructor. Every method declares throws Exception
 * and has no catch, so any failure raised by postObject reaches the caller unchanged.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice;

import android.content.Context;

import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AddEnderecoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AddProdutoCarrinhoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AddProdutoCarrinhoOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AddPromocaoCarrinhoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AlterarStatusPagamentoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AlterarStatusPedidoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AplicaCupomIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.AtualizaEnderecoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarBairroOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarCidadeOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarCidadesAtendidasOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarEstabelecimentosIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarEstabelecimentosOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarProdutosIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.BuscarProdutosOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.CadastroUsuarioIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.CadastroUsuarioOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.CarrinhoBaseIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.CarrinhoCreateOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.CarrinhoUsuarioBaseIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.FazerCheckoutIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.FazerCheckoutOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GcmRegisterIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetCarrinhoItemsOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetCarrinhoOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetEnderecosOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetEstabelecimentoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetEstabelecimentoOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetEstadosOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetMeioSaborIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetMeioSaborOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetPedidoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetPedidoOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetPedidosAdminIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetPedidosAdminOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetPromocoesOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetRegiaoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetRegiaoOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetSaldoPontosOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.GetUsuarioOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.HelloWorldOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.LoginFacebookIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.LoginOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.LoginSiteIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.PedidoBaseIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.PedidosUsuarioIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.PedidosUsuarioOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.RecuperaSenhaIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.RemoveEnderecoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.RemoveItemCarrinhoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.RemoveItemCarrinhoOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.ServiceBaseIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.ServiceBaseOut;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.SetEnderecoCarrinhoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.SetEstabelecimentoCarrinhoIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.UpdateUsuarioIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.UsuarioBaseIn;

import java.util.HashMap;
import java.util.Map;

/**
 * Paths passed to postObject are relative, such as "carrinho/addProduto" or "getEstados". How they
 * are joined to the baseUrl given at construction is decided by the base class, not here.
 */
public class CanalEntregasApiBiding extends RestServiceBindingBase {

	/**
	 * Passes the Context and base URL straight to the base class and does no other setup, so the
	 * object can be used as soon as it is built.
	 */
	public CanalEntregasApiBiding(Context context, String baseUrl) {
		super(context, baseUrl);
	}

	/**
	 * Writes the authToken entry into a map the caller owns, overwriting any earlier value under
	 * that key. Only the three map-based calls go through it; the calls that post request objects
	 * never do.
	 */
	private void addAuthToken(Map<String, String> parameters) {
		parameters.put("authToken", "YOUR_AUTH_TOKEN");
	}


	/**
	 * The request object is posted as given. No field is checked or filled here, so the caller
	 * must set everything the endpoint needs.
	 */
	public AddProdutoCarrinhoOut addProdutoCarrinho(AddProdutoCarrinhoIn addProdutoCarrinhoIn) throws Exception {
		return postObject("carrinho/addProduto", addProdutoCarrinhoIn, AddProdutoCarrinhoOut.class);
	}

	/**
	 * Same pass-through pattern as addProduto. The reply is read only as the generic
	 * ServiceBaseOut, since no endpoint-specific data is expected back.
	 */
	public ServiceBaseOut addEndereco(AddEnderecoIn addEnderecoIn) throws Exception {
		return postObject("usuario/addEndereco", addEnderecoIn, ServiceBaseOut.class);
	}

	public ServiceBaseOut atualizaEndereco(AtualizaEnderecoIn atualizaEnderecoIn) throws Exception {
		return postObject("usuario/atualizaEndereco", atualizaEnderecoIn, ServiceBaseOut.class);
	}

	/**
	 * idCidade is boxed so it can be left out. Example: buscarBairro(5, "", "01000-000") sends
	 * id_cidade="5", cep="01000-000" and authToken, with no bairro key at all.
	 */
	public BuscarBairroOut buscarBairro(Integer idCidade, String bairro, String cep) throws Exception {
		Map<String, String> parameters = new HashMap<String, String>();
		// A null id and a null or empty bairro or cep are all dropped rather than sent as blank
		// values, so the map holds only the filters that were actually given.
		if (idCidade != null)
			parameters.put("id_cidade", String.valueOf(idCidade));
        if (bairro != null && !bairro.isEmpty())
            parameters.put("bairro", bairro);
        if (cep != null && !cep.isEmpty())
            parameters.put("cep", cep);
        // The token is added whichever filters are present, so even buscarBairro(null, null, null)
        // posts a map holding only authToken.
        addAuthToken(parameters);
		return postObject("buscarBairro", parameters, BuscarBairroOut.class);
	}

	/**
	 * A fresh, empty ServiceBaseIn is sent because this endpoint takes no caller input.
	 * getEstados, getPromocoes and carrinhoCreate follow the same pattern.
	 */
	public BuscarCidadesAtendidasOut buscarCidadesAtendidas() throws Exception {
		return postObject("buscarCidadesAtendidas", new ServiceBaseIn(), BuscarCidadesAtendidasOut.class);
	}

	/**
	 * Convenience form that passes null for nome and cep. The full overload treats those nulls as
	 * absent and leaves both keys out.
	 */
	public BuscarCidadeOut buscarCidade(String estado) throws Exception {
		return buscarCidade(estado, null, null);
	}

	public BuscarCidadeOut buscarCidade(String estado, String nome, String cep) throws Exception {
		Map<String, String> parameters = new HashMap<String, String>();
		// Unlike nome and cep, estado is put without any check. A null estado therefore becomes an
		// entry with a null value, which HashMap allows.
		parameters.put("estado", estado);
        if (nome != null && !nome.isEmpty())
            parameters.put("nome", nome);
        if (cep != null && !cep.isEmpty())
            parameters.put("cep", cep);
        addAuthToken(parameters);
		return postObject("buscarCidade", parameters, BuscarCidadeOut.class);
	}

	public BuscarEstabelecimentosOut buscarEstabelecimentos(BuscarEstabelecimentosIn buscarEstabelecimentosIn) throws Exception {
		return postObject("buscarEstabelecimentos", buscarEstabelecimentosIn, BuscarEstabelecimentosOut.class);
	}

	public BuscarProdutosOut buscarProdutos(BuscarProdutosIn buscarProdutosIn) throws Exception {
		return postObject("buscarProdutos", buscarProdutosIn, BuscarProdutosOut.class);
	}

	public CadastroUsuarioOut cadastroUsuario(CadastroUsuarioIn cadastroUsuarioIn) throws Exception {
		return postObject("usuario/cadastro", cadastroUsuarioIn, CadastroUsuarioOut.class);
	}

	/**
	 * Builds the request from the user hash and order id. The id is a primitive int, so it can
	 * never be absent.
	 */
	public ServiceBaseOut cancelarPedido(String hashUsuario, int idPedido) throws Exception {
		PedidoBaseIn in = new PedidoBaseIn();
		in.setHash_usuario(hashUsuario);
		in.setId_pedido(idPedido);
		return postObject("usuario/cancelar_pedido", in, ServiceBaseOut.class);
	}

	/**
	 * Takes no arguments. The other cart calls in this class each need a hashCarrinho supplied by
	 * the caller.
	 */
	public CarrinhoCreateOut carrinhoCreate() throws Exception {
		return postObject("carrinho/create", new ServiceBaseIn(), CarrinhoCreateOut.class);
	}

    /**
     * Uses the same LoginSiteIn request and LoginOut result as loginSite and differs only in the
     * endpoint path, so both can be handled by the same login result code.
     */
    public LoginOut estabelecimentoLogin(String email, String senha) throws Exception {
        LoginSiteIn loginSiteIn = new LoginSiteIn();
        loginSiteIn.setEmail(email);
        loginSiteIn.setSenha(senha);
        return postObject("estabelecimento/login", loginSiteIn, LoginOut.class);
    }

	public FazerCheckoutOut fazerCheckoutCarrinho(FazerCheckoutIn fazerCheckoutIn) throws Exception {
		return postObject("carrinho/fazerCheckout", fazerCheckoutIn, FazerCheckoutOut.class);
	}

	/**
	 * Same CarrinhoBaseIn request shape as getCarrinho; the two differ only in path and in the
	 * result class the reply is read into.
	 */
	public GetCarrinhoItemsOut getCarrinhoItems(String hashCarrinho) throws Exception {
		CarrinhoBaseIn in = new CarrinhoBaseIn();
		in.setHash_carrinho(hashCarrinho);
		return postObject("carrinho/getItems", in, GetCarrinhoItemsOut.class);
	}

	public GetCarrinhoOut getCarrinho(String hashCarrinho) throws Exception {
		CarrinhoBaseIn in = new CarrinhoBaseIn();
		in.setHash_carrinho(hashCarrinho);
		return postObject("carrinho/getCarrinho", in, GetCarrinhoOut.class);
	}

	/**
	 * Wraps the hash in UsuarioBaseIn, the same request type used by getUsuario and
	 * getSaldoPontos.
	 */
	public GetEnderecosOut getEnderecos(String hashUsuario) throws Exception {
		UsuarioBaseIn in = new UsuarioBaseIn();
		in.setHash_usuario(hashUsuario);
		return postObject("usuario/getEnderecos", in, GetEnderecosOut.class);
	}

	/**
	 * The id is a primitive int, so callers must pass a concrete value; there is no way to leave
	 * it unset.
	 */
	public GetEstabelecimentoOut getEstabelecimento(int idEstabelecimento) throws Exception {
		GetEstabelecimentoIn in = new GetEstabelecimentoIn();
		in.setId_estabelecimento(idEstabelecimento);
		return postObject("estabelecimento/get", in, GetEstabelecimentoOut.class);
	}

	public GetEstadosOut getEstados() throws Exception {
		return postObject("getEstados", new ServiceBaseIn(), GetEstadosOut.class);
	}

	/**
	 * Only the size id is sent. The request carries no cart or establishment reference from this
	 * method.
	 */
	public GetMeioSaborOut getMeioSabor(int idTamanho) throws Exception {
		GetMeioSaborIn in = new GetMeioSaborIn();
		in.setId_tamanho(idTamanho);
		return postObject("getMeioSabor", in, GetMeioSaborOut.class);
	}

	public GetPedidoOut getPedido(int idPedido) throws Exception {
		GetPedidoIn in = new GetPedidoIn();
		in.setId_pedido(idPedido);
		return postObject("pedido/get", in, GetPedidoOut.class);
	}

	/**
	 * The admin request is posted exactly as the caller built it, with no fields added here.
	 */
	public GetPedidosAdminOut getPedidosAdmin(GetPedidosAdminIn in) throws Exception {
		return postObject("admin/get_pedidos", in, GetPedidosAdminOut.class);
	}

	public GetPromocoesOut getPromocoes() throws Exception {
		return postObject("getPromocoes", new ServiceBaseIn(), GetPromocoesOut.class);
	}

	/**
	 * The cep is sent as given, with no null or empty check. This differs from buscarBairro and
	 * buscarCidade, which drop an empty cep.
	 */
	public GetRegiaoOut getRegiao(String cep) throws Exception {
		GetRegiaoIn in = new GetRegiaoIn();
		in.setCep(cep);
		return postObject("regiao/cep", in, GetRegiaoOut.class);
	}

    /**
     * Shares its request shape with getUsuario and getEnderecos; only the path and the result
     * class differ.
     */
    public GetSaldoPontosOut getSaldoPontos(String hashUsuario) throws Exception {
        UsuarioBaseIn in = new UsuarioBaseIn();
        in.setHash_usuario(hashUsuario);
        return postObject("usuario/get_saldo_pontos", in, GetSaldoPontosOut.class);
    }

	public GetUsuarioOut getUsuario(String hashUsuario) throws Exception {
		UsuarioBaseIn in = new UsuarioBaseIn();
		in.setHash_usuario(hashUsuario);
		return postObject("usuario/get", in, GetUsuarioOut.class);
	}

	/**
	 * Map-based like buscarBairro, but mensagem is put without any check, so null or empty text is
	 * sent as it is.
	 */
	public HelloWorldOut helloWorld(String mensagem) throws Exception {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("mensagem", mensagem);
        addAuthToken(parameters);
		return postObject("helloWorld", parameters, HelloWorldOut.class);
	}

    /**
     * Returns LoginOut, the same result type as both site logins, so a caller can treat all three
     * login routes alike.
     */
    public LoginOut loginFacebook(String accessToken) throws Exception {
        LoginFacebookIn loginFacebookIn = new LoginFacebookIn();
        loginFacebookIn.setAccess_token(accessToken);
        return postObject("loginFacebook", loginFacebookIn, LoginOut.class);
    }

	/**
	 * Builds a LoginSiteIn from the email and senha and posts it to loginSite; only the path
	 * separates it from estabelecimentoLogin.
	 */
	public LoginOut loginSite(String email, String senha) throws Exception {
		LoginSiteIn loginSiteIn = new LoginSiteIn();
		loginSiteIn.setEmail(email);
		loginSiteIn.setSenha(senha);
		return postObject("loginSite", loginSiteIn, LoginOut.class);
	}

	/**
	 * Posts the full request object for callers that need to set more than the user hash.
	 */
	public PedidosUsuarioOut pedidosUsuario(PedidosUsuarioIn pedidosUsuarioIn) throws Exception {
		return postObject("usuario/pedidos", pedidosUsuarioIn, PedidosUsuarioOut.class);
	}

	/**
	 * Builds a request holding only the user hash and posts it itself rather than calling the
	 * overload above. A change to the "usuario/pedidos" path must therefore be made in both
	 * methods.
	 */
	public PedidosUsuarioOut pedidosUsuario(String hash_usuario) throws Exception {
		PedidosUsuarioIn in = new PedidosUsuarioIn();
		in.setHash_usuario(hash_usuario);
		return postObject("usuario/pedidos", in, PedidosUsuarioOut.class);
	}

	public ServiceBaseOut recuperaSenha(String email) throws Exception {
		RecuperaSenhaIn in = new RecuperaSenhaIn();
		in.setEmail(email);
		return postObject("usuario/recuperaSenha", in, ServiceBaseOut.class);
	}

	/**
	 * Passes the promotion request through unchanged and reads the reply as ServiceBaseOut.
	 */
	public ServiceBaseOut addPromocaoCarrinho(AddPromocaoCarrinhoIn in) throws Exception {
		return postObject("carrinho/addPromocao", in, ServiceBaseOut.class);
	}

	/**
	 * The arguments are ordered cart, coupon, user, while the setters run user, cart, coupon. Only
	 * the setter names decide which field gets which value, so take care when swapping arguments.
	 */
	public ServiceBaseOut aplicaCupom(String hashCarrinho, String cupomDesconto, String hashUsuario) throws Exception {
		AplicaCupomIn in = new AplicaCupomIn();
		in.setHash_usuario(hashUsuario);
		in.setHash_carrinho(hashCarrinho);
		in.setCupom_desconto(cupomDesconto);
		// Delegates to the request-object overload so both forms post to the same path.
		return aplicaCupom(in);
	}

	public ServiceBaseOut aplicaCupom(AplicaCupomIn in) throws Exception {
		return postObject("carrinho/aplicaCupom", in, ServiceBaseOut.class);
	}

	/**
	 * Takes a prepared registration request and adds nothing to it.
	 */
	public ServiceBaseOut gcmRegister(GcmRegisterIn in) throws Exception {
		return postObject("usuario/gcm_register", in, ServiceBaseOut.class);
	}

	/**
	 * Pairs the user hash with the address id in a RemoveEnderecoIn before posting.
	 */
	public ServiceBaseOut removeEndereco(String hashUsuario, int idEndereco) throws Exception {
		RemoveEnderecoIn in = new RemoveEnderecoIn();
		in.setHash_usuario(hashUsuario);
		in.setId_endereco(idEndereco);
		return postObject("usuario/removeEndereco", in, ServiceBaseOut.class);
	}

	/**
	 * Identifies the item by both the cart hash and the cart item id, so removing an item always
	 * needs the cart hash too.
	 */
	public RemoveItemCarrinhoOut removeItemCarrinho(String hashCarrinho, int idCarrinhoItem) throws Exception {
		RemoveItemCarrinhoIn in = new RemoveItemCarrinhoIn();
		in.setHash_carrinho(hashCarrinho);
		in.setId_carrinho_item(idCarrinhoItem);
		return postObject("carrinho/removeItem", in, RemoveItemCarrinhoOut.class);
	}

	/**
	 * Like the other cart setters, this returns only ServiceBaseOut, not the updated cart.
	 */
	public ServiceBaseOut setEnderecoCarrinho(String hashCarrinho, int idEndereco) throws Exception {
		SetEnderecoCarrinhoIn in = new SetEnderecoCarrinhoIn();
		in.setHash_carrinho(hashCarrinho);
		in.setId_endereco(idEndereco);
		return postObject("carrinho/setEndereco", in, ServiceBaseOut.class);
	}

	/**
	 * Builds the request and delegates, keeping a single place where the setEstabelecimento path
	 * is named.
	 */
	public ServiceBaseOut setEstabelecimentoCarrinho(String hashCarrinho, int idEstabelecimento) throws Exception {
		SetEstabelecimentoCarrinhoIn in = new SetEstabelecimentoCarrinhoIn();
		in.setHash_carrinho(hashCarrinho);
		in.setId_estabelecimento(idEstabelecimento);
		return setEstabelecimentoCarrinho(in);
	}

	public ServiceBaseOut setEstabelecimentoCarrinho(SetEstabelecimentoCarrinhoIn in) throws Exception {
		return postObject("carrinho/setEstabelecimento", in, ServiceBaseOut.class);
	}

	/**
	 * Sets both hashes; a null in either one is passed to the request object as it is.
	 */
	public ServiceBaseOut setUsuarioCarrinho(String hashCarrinho, String hashUsuario) throws Exception {
		CarrinhoUsuarioBaseIn in = new CarrinhoUsuarioBaseIn();
		in.setHash_carrinho(hashCarrinho);
		in.setHash_usuario(hashUsuario);
		return postObject("carrinho/setUsuario", in, ServiceBaseOut.class);
	}

	/**
	 * Posts the update request unchanged.
	 */
	public ServiceBaseOut updateUsuario(UpdateUsuarioIn in) throws Exception {
		return postObject("usuario/update", in, ServiceBaseOut.class);
	}

    /**
     * The first argument is stored as hash_usuario, so callers must pass the same user hash used
     * by the other usuario calls.
     */
    public ServiceBaseOut alterarStatusPagamento(String hash, int id_pedido, int id_status_pagamento) throws Exception {
        AlterarStatusPagamentoIn in = new AlterarStatusPagamentoIn();
        in.setHash_usuario(hash);
        in.setId_pedido(id_pedido);
        in.setId_status_pagamento(id_status_pagamento);
        return postObject("pedido/alterar_status_pagamento", in, ServiceBaseOut.class);
    }

    /**
     * Same shape as alterarStatusPagamento; only the status field and the endpoint path differ.
     */
    public ServiceBaseOut alterarStatusPedido(String hash, int id_pedido, int id_status_pedido) throws Exception {
        AlterarStatusPedidoIn in = new AlterarStatusPedidoIn();
        in.setHash_usuario(hash);
        in.setId_pedido(id_pedido);
        in.setId_status_pedido(id_status_pedido);
        return postObject("pedido/alterar_status_pedido", in, ServiceBaseOut.class);
    }

}
