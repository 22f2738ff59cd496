/*
 * Search filters for estabelecimentos, built in one step through the only constructor, which
 * routes each argument through its setter. cep and the three Integer ids are reference types, so
 * each of them may be null.
 */
package br.com.tordenex.canaldeentregaslibrary.busservice.InOut;

public class BuscarEstabelecimentosIn extends ServiceBaseIn {
    private String cep;
    private Short tipo_entrega;
    private Integer id_cidade;
    private Integer id_bairro;
    private Integer id_subcategoria;

    /**
     * tipo_entrega is taken as a primitive short and boxed, so an instance built here always
     * starts with a non-null value, and only setTipo_entrega(null) can clear it. Since there is no
     * no-argument constructor, every instance is created with all five values supplied.
     */
    public BuscarEstabelecimentosIn(String cep, short tipo_entrega, Integer id_cidade, Integer id_bairro, Integer id_subcategoria) {
        this.setCep(cep);
        this.setTipo_entrega(tipo_entrega);
        this.setId_cidade(id_cidade);
        this.setId_bairro(id_bairro);
        this.setId_subcategoria(id_subcategoria);
    }

    public String getCep() {
        return cep;
    }

    public Integer getId_bairro() {
        return id_bairro;
    }

    public Integer getId_cidade() {
        return id_cidade;
    }

    public Integer getId_subcategoria() {
        return id_subcategoria;
    }

    public Short getTipo_entrega() {
        return tipo_entrega;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public void setId_bairro(Integer id_bairro) {
        this.id_bairro = id_bairro;
    }

    public void setId_cidade(Integer id_cidade) {
        this.id_cidade = id_cidade;
    }

    public void setId_subcategoria(Integer id_subcategoria) {
        this.id_subcategoria = id_subcategoria;
    }

    public void setTipo_entrega(Short tipo_entrega) {
        this.tipo_entrega = tipo_entrega;
    }
}
