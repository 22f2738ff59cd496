/*
 * Prepends a localized "choose one" placeholder to state, city and neighborhood lists used for
 * selection. Each method copies the source list and inserts the placeholder at index 0 unless the
 * list already starts with one. A placeholder is recognised by an empty UF for states and by id -1
 * for cities and neighborhoods, so a second call adds nothing.
 */
package br.com.tordenex.canaldeentregas.bll;

import br.com.tordenex.canaldeentregas.R;
import br.com.tordenex.canaldeentregaslibrary.bll.BusinessLogicLayerBase;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.BairroEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CidadeEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstadoEntity;

import java.util.ArrayList;
import java.util.List;

public class ChoiceListHelper extends BusinessLogicLayerBase {
	public ChoiceListHelper() {
	}

	public List<EstadoEntity> withChooseStateOption(List<EstadoEntity> sourceList) {
		EstadoEntity emptyState = new EstadoEntity();
		emptyState.setNome(mContext.getString(R.string.choose_one_state));
		emptyState.setUF("");

		// The copy leaves the source list unchanged; a null source throws here.
		List<EstadoEntity> result = new ArrayList<EstadoEntity>(sourceList);

		if (sourceList.size() == 0 || !"".equals(sourceList.get(0).getUF())) {
			result.add(0, emptyState);
		}

		return result;
	}

	public List<CidadeEntity> withChooseCityOption(List<CidadeEntity> sourceList) {
		CidadeEntity emptyCity = new CidadeEntity();
		emptyCity.setCidade(mContext.getString(R.string.choose_one_city));
		emptyCity.setId(-1);

		List<CidadeEntity> result = new ArrayList<CidadeEntity>(sourceList);

		// For example, [Campinas(id 5)] becomes [placeholder, Campinas], while [placeholder(-1),
		// Campinas] comes back as an unchanged copy.
		if (sourceList.size() == 0 || sourceList.get(0).getId() != -1) {
			result.add(0, emptyCity);
		}

		return result;
	}

	public List<BairroEntity> withChooseNeighborOption(List<BairroEntity> sourceList) {
		BairroEntity emptyNeighborhood = new BairroEntity();
		emptyNeighborhood.setId_bairro(-1);
		emptyNeighborhood.setBairro(mContext.getString(R.string.choose_one_neighbor));

		List<BairroEntity> result = new ArrayList<BairroEntity>(sourceList);

		if (sourceList.size() == 0 || sourceList.get(0).getId_bairro() != -1) {
			result.add(0, emptyNeighborhood);
		}

		return result;
	}
}
