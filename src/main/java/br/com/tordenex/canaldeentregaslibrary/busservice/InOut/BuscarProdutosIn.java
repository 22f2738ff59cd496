/*
 * Product search filters. The constructor fixes id_estabelecimento and tipo_entrega, while
 * id_categoria, max_preco and min_preco start null and are assigned afterwards through their
 * setters. All five are wrapper types, so null passes through unchanged.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class BuscarProdutosIn extends ServiceBaseIn {
    private Integer id_categoria;
    private Integer id_estabelecimento;
    private Short tipo_entrega;
    /**
     * Stored exactly as passed. A null here means the setter was never called or was given null.
     */
    private Float max_preco;
    private Float min_preco;

    /**
     * This is the only constructor, so every instance names an id_estabelecimento and a
     * tipo_entrega at creation, though either may be null.
     */
    public BuscarProdutosIn(Integer id_estabelecimento, Short tipo_entrega) {
        this.setId_estabelecimento(id_estabelecimento);
        this.setTipo_entrega(tipo_entrega);
    }

    public Integer getId_categoria() {
        return id_categoria;
    }

    public Integer getId_estabelecimento() {
        return id_estabelecimento;
    }

    public Float getMax_preco() {
        return max_preco;
    }

    public Float getMin_preco() {
        return min_preco;
    }

    public Short getTipo_entrega() {
        return tipo_entrega;
    }

    public void setId_categoria(Integer id_categoria) {
        this.id_categoria = id_categoria;
    }

    public void setId_estabelecimento(Integer id_estabelecimento) {
        this.id_estabelecimento = id_estabelecimento;
    }

    public void setMax_preco(Float max_preco) {
        this.max_preco = max_preco;
    }

    public void setMin_preco(Float min_preco) {
        this.min_preco = min_preco;
    }

    public void setTipo_entrega(Short tipo_entrega) {
        this.tipo_entrega = tipo_entrega;
    }
}
