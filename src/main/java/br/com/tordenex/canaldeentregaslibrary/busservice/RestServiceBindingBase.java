package br.com.tordenex.canaldeentregaslibrary.busservice;

import android.content.Context;
import android.util.Log;

import br.com.tordenex.canaldeentregaslibrary.R;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.ServiceBaseIn;
import br.com.tordenex.canaldeentregaslibrary.busservice.InOut.ServiceBaseOut;

import com.fasterxml.jackson.databind.exc.UnrecognizedPropertyException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpRequest;
import org.springframework.http.HttpStatus;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.StringUtils;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * Classe de integração com o serviço REST
 */
public class RestServiceBindingBase {

    /**
     * These pieces are used only by buildURL(String, Map) to assemble the query-string template.
     */
    private final String QUESTION_MARK = "?";
    private final String AMPERSAND = "&";
    private final String EQUALS_SIGN = "=";
    private static final String OPENING_CURLY_BRACKET = "{";
    private static final String CLOSING_CURLY_BRACKET = "}";

    private Context mContext;

    protected String TAG = RestServiceBindingBase.class.getSimpleName();

    protected RestTemplate restTemplate;
    /**
     * The constructor always replaces this value with its url argument.
     */
    protected String mUrl = "http://www.shop-service.example/dev/api";

    /**
     * Inicialização dos objetos dentro do serviço REST
     *
     * @param mContext Contexto de execução para o binding
     * @param url      URL para o serviço propriamente dito
     */
    public RestServiceBindingBase(final Context mContext, final String url) {

        this.mUrl = url;

        this.mContext = mContext;

        restTemplate = new RestTemplate();

        // The Jackson converter is added to the end of the default list. RestTemplate uses the
        // first converter that accepts the type and media type, so earlier converters take
        // precedence.
        restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());

        // Connect and read timeouts are both set to 30000 ms (30 s) for either known factory type.
        // Any other factory keeps its own defaults.
        if (restTemplate.getRequestFactory() instanceof SimpleClientHttpRequestFactory) {
            Log.d(this.TAG, "HttpUrlConnection is used");

            //noinspection deprecation
            ((SimpleClientHttpRequestFactory) restTemplate.getRequestFactory()).setConnectTimeout(30000);

            //noinspection deprecation
            ((SimpleClientHttpRequestFactory) restTemplate.getRequestFactory()).setReadTimeout(30000);
        } else if (restTemplate.getRequestFactory() instanceof HttpComponentsClientHttpRequestFactory) {
            Log.d(this.TAG, "HttpClient is used");

            //noinspection deprecation
            ((HttpComponentsClientHttpRequestFactory) restTemplate.getRequestFactory()).setReadTimeout(30000);

            //noinspection deprecation
            ((HttpComponentsClientHttpRequestFactory) restTemplate.getRequestFactory()).setConnectTimeout(30000);
        }

    }

    /**
     * Retorna a URL passada, verificando se a barra esta no final
     *
     * @param urlParameter Parametro de URL
     * @return URL Binding
     */
    private String buildURL(final String urlParameter) {

        // Joins the base and the parameter with a single slash and drops the parameter's trailing
        // slash, so base "b" with "pedidos/1/" gives "b/pedidos/1".
        String url = mUrl;

        if (!StringUtils.endsWithIgnoreCase(url, "/")) {
            url += "/";
        }

        if (StringUtils.endsWithIgnoreCase(urlParameter, "/")) {
            url += StringUtils.trimTrailingCharacter(urlParameter, '/');
        } else {
            url += urlParameter;
        }

        return url;
    }

    /**
     * Responsável por tratar os erros que forem lançados durante o request
     *
     * @param exception Exception que ocorreu
     * @throws Exception Exception para ser tratada e lançada novamente
     */
    private void hadleException(final Exception exception) throws Exception {
        // This method always throws. The checks for ResourceAccessException and the HTTP status
        // exceptions must stay before the RestClientException branch, because those types extend
        // it. A case without a specific message, such as a 403 or 503, falls through to the
        // generic message at the end. The original exception is always kept as the cause.
        if (exception instanceof ResourceAccessException) {
            if (exception.getCause() instanceof SocketTimeoutException) {
                // A timeout whose message contains "isConnected failed" gets the same text as a
                // SocketException.
                if (exception.getCause().getMessage() != null && exception.getCause().getMessage().contains("isConnected failed")) {
                    throw new Exception(mContext.getString(R.string.ResourceAccessException_SocketTimeoutException_ErrnoException), exception);
                } else {
                    throw new Exception(mContext.getString(R.string.ResourceAccessException_SocketTimeoutException), exception);
                }
            } else if (exception.getCause() instanceof SocketException) {
                throw new Exception(mContext.getString(R.string.ResourceAccessException_SocketTimeoutException_ErrnoException), exception);
            }
        } else if (exception instanceof HttpClientErrorException) {
            if (((HttpClientErrorException) exception).getStatusCode() == HttpStatus.NOT_FOUND) {
                throw new Exception(mContext.getString(R.string.HttpResponseException_404), exception);
            }
        } else if (exception instanceof HttpServerErrorException) {
            if (((HttpServerErrorException) exception).getStatusCode() == HttpStatus.INTERNAL_SERVER_ERROR) {
                throw new Exception(mContext.getString(R.string.HttpResponseException_500), exception);
            } else if (((HttpServerErrorException) exception).getStatusCode() == HttpStatus.BAD_GATEWAY) {
                throw new Exception(mContext.getString(R.string.HttpResponseException_502), exception);
            }
        } else if (exception instanceof RestClientException) {
            if (exception.getMessage().contains("text/html")) {
                throw new Exception(mContext.getString(R.string.RestClientException_text_html), exception);
            }
        } else if (exception instanceof HttpMessageNotReadableException) {
            // A response field the target type does not declare is rethrown unchanged instead of
            // being wrapped in a localized message.
            if (exception.getCause() instanceof UnrecognizedPropertyException) {
                throw exception;
            }
        }
        throw new Exception(mContext.getString(R.string.exception_requesting_external_service), exception);
    }

    /**
     * Retorna a URL passada, verificando se a barra esta no final
     *
     * @param urlParameter Parametro de URL
     * @param requestMap   Map para criação dos params
     * @return URL Binding
     */
    protected String buildURL(final String urlParameter, final Map<String, ?> requestMap) {

        // Adds one placeholder per map key, which getForObject later fills from the same map. Keys
        // id and uf give "pedidos?id={id}&uf={uf}". Parameter order follows the map's iteration
        // order. An empty map leaves the URL ending in "?".
        String url = this.buildURL(urlParameter);

        if (!StringUtils.endsWithIgnoreCase(url, QUESTION_MARK)){
            url += QUESTION_MARK;
        }

        for (Map.Entry<String, ?> entry : requestMap.entrySet()) {
            url += entry.getKey() + EQUALS_SIGN + OPENING_CURLY_BRACKET + entry.getKey() + CLOSING_CURLY_BRACKET + AMPERSAND;
        }

        // Removes the "&" left after the last pair.
        if (StringUtils.endsWithIgnoreCase(url, AMPERSAND)){
            url = url.substring(0, url.length() - 1);
        }

        return url;
    }

    /**
     * Retorna um objeto através do GET
     *
     * @param url          URL para completar
     * @param requestMap   Map para criação dos params
     * @param responseType Tipo de resposta
     * @param <T>          Tipo do objeto de retorno
     * @return Objeto gerado a partir do JSON
     * @throws Exception Exception para tratativa de erro
     */
    protected <T> T getObject(String url, final Map<String, ?> requestMap, final Class<T> responseType) throws Exception {

        T getedObject = null;

        try {
            // The map is used twice: its keys build the query template, and its values then fill
            // the placeholders.
            url = buildURL(url, requestMap);
            getedObject = restTemplate.getForObject(url, responseType, requestMap);
        } catch (final Exception e) {
            Log.e(TAG, e.getMessage(), e);
            // hadleException always throws, so the initial null is never returned for a failed
            // request.
            hadleException(e);
        }

        return getedObject;
    }

    /**
     * Envia um JSON e retorna um objeto convertido
     *
     * @param url          URL para completar
     * @param object       Objeto de request
     * @param responseType Tipo de resposta
     * @param <T>          Tipo do objeto de retorno
     * @return Objeto gerado a partir do JSON
     * @throws Exception Exception para tratativa de erro
     */
    protected <T extends ServiceBaseOut> T postObject(final String url, final ServiceBaseIn object, final Class<T> responseType) throws Exception {
        T postedObject = null;

        try {
            // No headers are set, so the content type comes from the converter that serializes the
            // object.
            HttpEntity<?> entity =  new HttpEntity<Object>(object);

            postedObject = restTemplate.postForObject(buildURL(url), entity, responseType);

        } catch (final Exception e) {
            Log.e(TAG, e.getMessage(), e);
            hadleException(e);
        }

        return postedObject;
    }

    /**
     * Envia um JSON e retorna um objeto convertido
     *
     * @param url          URL para completar
     * @param object       Objeto de request
     * @param responseType Tipo de resposta
     * @param <T>          Tipo do objeto de retorno
     * @return Objeto gerado a partir do JSON
     * @throws Exception Exception para tratativa de erro
     */
    protected <T extends ServiceBaseOut> T postObject(final String url, final Map<?, ?> object, final Class<T> responseType) throws Exception {
        T postedObject = null;

        try {
            HttpHeaders httpHeaders = new HttpHeaders();

            // The headers are empty, so here too the content type is chosen by the converter.
            HttpEntity<?> entity =  new HttpEntity<Object>(object, httpHeaders);

            postedObject = restTemplate.postForObject(buildURL(url), entity, responseType);

        } catch (final Exception e) {
            Log.e(TAG, e.getMessage(), e);
            hadleException(e);
        }

        return postedObject;
    }

    /**
     * Logs the request, the body and the response only after the call returns; nothing is logged
     * if execute throws. As a non-static inner class, it needs an enclosing RestServiceBindingBase
     * instance to be created.
     */
    public class LoggingRequestInterceptor implements ClientHttpRequestInterceptor {

        public LoggingRequestInterceptor () {
        }

        @Override
        public ClientHttpResponse intercept(
                HttpRequest request,
                byte[] body,
                ClientHttpRequestExecution execution) throws IOException {

            ClientHttpResponse response = execution.execute(request, body);

            log(request, body, response);

            return response;
        }

        private void log(HttpRequest request, byte[] body, ClientHttpResponse response) {

            Log.d("Request", request.toString());
            // Decodes the body with the platform default charset.
            Log.i(LoggingRequestInterceptor.class.getSimpleName(), new String(body));
            Log.d("Response", response.toString());
        }
    }

}
