/*
 * Filters geocoding results down to street addresses that carry a postal code.
 * filterStreetAddresses keeps each entity typed street_address whose postal-code component, found
 * by findPostalCodeComponent, has a non-empty long name. The input order is kept.
 */
package br.com.tordenex.canaldeentregas.bll;

import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.GoogleMapsLocationAddressComponentsEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.GoogleMapsLocationAddressEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddressFilter {
	public ArrayList<GoogleMapsLocationAddressEntity> filterStreetAddresses(List<GoogleMapsLocationAddressEntity> addressList) {
		if (addressList == null) {
			// Null input returns null, while an empty list returns an empty list.
			return null;
		}

		ArrayList<GoogleMapsLocationAddressEntity> filteredList = new ArrayList<GoogleMapsLocationAddressEntity>();
		Iterator<GoogleMapsLocationAddressEntity> iterator = addressList.iterator();
		while (iterator.hasNext()) {
			GoogleMapsLocationAddressEntity entity = iterator.next();
			// The types list must be non-null, or this call throws.
			if (entity.getTypes().contains("street_address")) {
				GoogleMapsLocationAddressComponentsEntity postalCode = findPostalCodeComponent(entity.getAddress_components());
				if (postalCode != null && postalCode.getLong_name() != null && !postalCode.getLong_name().isEmpty()) {
					filteredList.add(entity);
				}
			}
		}

		return filteredList;
	}

	public GoogleMapsLocationAddressComponentsEntity findPostalCodeComponent(List<GoogleMapsLocationAddressComponentsEntity> components) {
		Iterator<GoogleMapsLocationAddressComponentsEntity> iterator = components.iterator();
		while (iterator.hasNext()) {
			GoogleMapsLocationAddressComponentsEntity component = iterator.next();
			if (component.getTypes().contains("postal_code")) {
				return component;
			}
		}

		// When no component is typed postal_code, a fresh entity is returned instead of null, so
		// the caller can test its long name directly.
		return new GoogleMapsLocationAddressComponentsEntity();
	}
}
