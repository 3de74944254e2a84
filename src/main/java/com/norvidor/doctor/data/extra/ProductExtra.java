/*
 * Serializable product view model whose public fields are copied in by
 * ExtraDatas.convertProductExtra. product_id is boxed, so it can be null.
 */
package com.norvidor.doctor.data.extra;

import java.io.Serializable;

/**
 * 产品
 */

@SuppressWarnings("unused")
public class ProductExtra implements Serializable {
	public Integer product_id;
	public String product_name;
	public String img_src;
	public String manu_facturer;
	public String sale_price;
	private static final long serialVersionUID = 1L;

}
