/*
 * Builds every server URL as a constant from one base when the class is first loaded; image bases
 * are joined with entity image names elsewhere.
 */
package br.com.tordenex.canaldeentregaslibrary.util;

/**
 * Service and image URLs. All share one base, read from the system property
 * "canaldeentregas.server" (default: this machine, port 8080).
 */
public class ConfigUtil {

    /**
     * Read once at class initialisation, so setting the property later changes nothing; the value
     * is used as is, so one ending in "/" would give "//api" below.
     */
    private static final String CE_SERVER_URL = System.getProperty("canaldeentregas.server", "http://127.0.0.1:8080");

    /**
     * Base of the REST API; endpoint paths are appended after a "/".
     */
    public static final String CE_BUSSERVICE_URL = CE_SERVER_URL + "/api";

    /**
     * Bases joined with an entity's image name through CEUtil.concatenateUrlPath.
     */
    public static final String CE_FOODSHOPS_LOGO_URL = CE_SERVER_URL + "/img/estabelecimentos";
    public static final String CE_PRODUCTS_LOGO_URL = CE_SERVER_URL + "/img/produtos";
    public static final String CE_PAYMENTS_LOGO_URL = CE_SERVER_URL + "/img/pagamentos";

    /**
     * A whole image URL, loaded as it is.
     */
    public static final String CE_PAGSEGURO_LOGO_URL = CE_SERVER_URL + "/img/pagseguro.png";

    /**
     * Base of the reverse geocoding call (GoogleMapsApiBinding adds "/json").
     */
    public static final String GOOGLE_MAPS_GEOCODE_URL = CE_SERVER_URL + "/maps/api/geocode";
}
