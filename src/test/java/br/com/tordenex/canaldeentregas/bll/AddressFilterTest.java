/*
 * Checks AddressFilter.filterStreetAddresses on geocoder-style results built by result(). Only
 * entries typed street_address that have a non-empty postal_code component survive, in their
 * original order. A null list yields null, not an empty list.
 */
package br.com.tordenex.canaldeentregas.bll;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.GoogleMapsLocationAddressComponentsEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.GoogleMapsLocationAddressEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AddressFilterTest {

    /**
     * Each result gets a route component and, unless postalCode is null, a postal_code component
     * with that long name; the single type given becomes the result's only type.
     */
    private static GoogleMapsLocationAddressEntity result(String type, String postalCode) {
        GoogleMapsLocationAddressComponentsEntity route = new GoogleMapsLocationAddressComponentsEntity();
        route.setLong_name("Avenida Paulista");
        route.setTypes(Collections.singletonList("route"));
        GoogleMapsLocationAddressComponentsEntity cep = new GoogleMapsLocationAddressComponentsEntity();
        cep.setLong_name(postalCode);
        cep.setTypes(Collections.singletonList("postal_code"));
        GoogleMapsLocationAddressEntity address = new GoogleMapsLocationAddressEntity();
        address.setTypes(Collections.singletonList(type));
        address.setAddress_components(postalCode == null ? Collections.singletonList(route) : Arrays.asList(route, cep));
        return address;
    }

    @Test
    public void keepsOnlyStreetAddressesWithAPostalCode() {
        GoogleMapsLocationAddressEntity street = result("street_address", "01310-100");

        // Three entries are rejected: the wrong type, no postal code and an empty postal code;
        // only the last one is kept, and it is the same object.
        assertEquals(Collections.singletonList(street), new AddressFilter().filterStreetAddresses(Arrays.asList(
                result("route", "01310-100"), result("street_address", null), result("street_address", ""), street)));
        assertNull(new AddressFilter().filterStreetAddresses(null));
    }
}
