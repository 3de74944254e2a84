/*
 * Declares a request entity that adds no fields or methods to RequestEntity.
 */
package norvidor.protocal.product.request.entity;

import norvidor.protocal.base.RequestEntity;

public class GetCartProductsCountEntity extends RequestEntity {
}
