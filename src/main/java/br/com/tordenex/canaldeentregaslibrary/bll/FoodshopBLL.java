/*
 * Prepares data and display text for selection screens. It puts "choose one" placeholder entries
 * with id -1 in front of lists, gathers distinct categories from foodshops or products, filters
 * products by category id, and joins categories and delivery hours into readable strings. The
 * placeholder labels come from the shared context, so the business layer must be initialized
 * before these calls.
 */
package br.com.tordenex.canaldeentregaslibrary.bll;

import br.com.tordenex.canaldeentregaslibrary.R;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.CategoriaEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.EstabelecimentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.FormaPagamentoEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.HorarioEntity;
import br.com.tordenex.canaldeentregaslibrary.busservice.Entity.ProdutoEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.StringUtils;

public class FoodshopBLL extends BusinessLogicLayerBase {
	
	/* Functions */	
					
	public List<CategoriaEntity> addFakeEmptyCategory(List<CategoriaEntity> categories) {
		
		CategoriaEntity fakeCategory = new CategoriaEntity();
		fakeCategory.setId(-1);
		fakeCategory.setNome(mContext.getString(R.string.choose_one_category));
		
		List<CategoriaEntity> result = new ArrayList<CategoriaEntity>(categories);
		
		// Works on a copy, so the caller's list is left as it was. If the first element already
		// has id -1 the copy is returned unchanged, so repeated calls add only one placeholder. An
		// empty list becomes just the placeholder.
		if (categories.size() > 0 && categories.get(0).getId() == -1) return result;
		else result.add(0, fakeCategory);
				
		return result;
	}
	
	public List<EstabelecimentoEntity> addFakeEmptyFoodshop(List<EstabelecimentoEntity> foodshops) {
		
		EstabelecimentoEntity fakeFoodshop = new EstabelecimentoEntity();
		fakeFoodshop.setId(-1);
		fakeFoodshop.setNome(mContext.getString(R.string.choose_one_foodshop));
		
		List<EstabelecimentoEntity> result = new ArrayList<EstabelecimentoEntity>(foodshops);		
		
		// Same rule as for categories: the placeholder at index 0 is added only when the first
		// foodshop does not already have id -1.
		if (foodshops.size() > 0 && foodshops.get(0).getId() == -1) return result;
		else result.add(0, fakeFoodshop);		
						
		return result;
	}
			
	public List<FormaPagamentoEntity> addFakeEmptyPaymentMethod(List<FormaPagamentoEntity> paymentMethods) {
		FormaPagamentoEntity fakePaymentMethod = new FormaPagamentoEntity();
		fakePaymentMethod.setId(-1);
		fakePaymentMethod.setNome(mContext.getString(R.string.choose_one_payment_method));
		
		List<FormaPagamentoEntity> result = new ArrayList<FormaPagamentoEntity>(paymentMethods);
		// Same placeholder rule, applied to payment methods.
		if (paymentMethods.size() > 0 && paymentMethods.get(0).getId() == -1) return result;
		else result.add(0, fakePaymentMethod);
		return result;
	}
    	
	/**
	 * Extrai todas as categorias distintas de todo estabelecimento na coleção.
	 */	
	public List<CategoriaEntity> extractDistinctFoodshopProductCategories(List<EstabelecimentoEntity> foodshops) {
		
		// Duplicates are found with contains, so CategoriaEntity.equals decides what counts as the
		// same category. Each is kept at its first appearance, and a null list gives an empty
		// result.
		List<CategoriaEntity> distinctCategories = new ArrayList<CategoriaEntity>();
		
		if (foodshops != null)		
			for (EstabelecimentoEntity foodshop : foodshops)
				for (CategoriaEntity category : foodshop.getCategorias_produto())
					if (!distinctCategories.contains(category))
						distinctCategories.add(category);
		
		return distinctCategories;
	}	
	
	/**
	 * Extrai todas as categorias distintas sobre uma coleção de produtos.	 
	 */	
	public List<CategoriaEntity> extractDistinctProductsCategories(List<ProdutoEntity> products) {
		
		List<CategoriaEntity> distinctCategories = new ArrayList<CategoriaEntity>();
		
		if (products != null)		
			for (ProdutoEntity product : products) {
				// A fresh category is built from each product's category id and name. These are
				// removed as duplicates only as far as CategoriaEntity.equals treats two such
				// objects as equal.
				CategoriaEntity category = new CategoriaEntity();
				category.setId(product.getId_categoria());
				category.setNome(product.getCategoria());
				if (!distinctCategories.contains(category))
					distinctCategories.add(category);
			}
		
		return distinctCategories;
	}
	
	
	public List<ProdutoEntity> filterProductsUsingCategory(List<ProdutoEntity> products, CategoriaEntity category) {

		List<ProdutoEntity> productsUsingCategorySearch = new ArrayList<ProdutoEntity>();

		// Keeps products in their original order when their category id matches the given
		// category's id.
		for (ProdutoEntity product : products)
			if (product.getId_categoria() == category.getId())
				productsUsingCategorySearch.add(product);

		return productsUsingCategorySearch;
	}
	
	public String getCategoriesDescription(EstabelecimentoEntity foodshop) {
		
		StringBuilder categories = new StringBuilder();
		
		// Each name is followed by ", ", and the final separator is cut afterwards. For example,
		// Pizza and Lanches give "Pizza, Lanches", and no categories give an empty string.
		for (CategoriaEntity category : foodshop.getCategorias_produto()) {
			categories.append(category.getNome());
			categories.append(",");
			categories.append(" ");
		}
				
		// lastIndexOf finds the trailing separator, and everything from there to the end is
		// removed.
		if (StringUtils.endsWithIgnoreCase(categories.toString(), ", "))
			categories.replace(categories.lastIndexOf(", "), categories.length(), "");
		
		return categories.toString();		
	}
	
	public String getOpeningHoursDescription(EstabelecimentoEntity foodshop) {
		
		StringBuilder hours = new StringBuilder();
		
		// Each entry becomes one line of the form "day, start - end". The lines are joined by
		// newlines, and the final newline is removed below, so the text has no blank line at the
		// end.
		for(HorarioEntity hour : foodshop.getHorario_delivery()) {
			hours.append(hour.getDia_semana_str());
			hours.append(",").append(" ");
			hours.append(hour.getHora_inicio());
			hours.append(" ").append("-").append(" ");
			hours.append(hour.getHora_termino());
			hours.append("\n");
		}
		
		if (StringUtils.endsWithIgnoreCase(hours.toString(), "\n"))
			hours.replace(hours.lastIndexOf("\n"), hours.length(), "");
				
		return hours.toString();

	}
	
	
	
}
