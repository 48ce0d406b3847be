/* Stand-in for Google Play Billing (com.android.billingclient:billing), which needs the Play Store and cannot run here: see BillingClient. */
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
    final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> products;

        public Builder setProductList(List<Product> productList) {
            this.products = productList;
            return this;
        }

        public QueryProductDetailsParams build() {
            // This stub checks only for an empty list, while the library also throws when the list
            // mixes product types.
            if (products == null || products.isEmpty()) throw new IllegalArgumentException("Product list cannot be empty.");
            return new QueryProductDetailsParams(products);
        }
    }

    public static final class Product {
        final String productId;
        final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public Product build() {
                if (productId == null || productType == null) throw new IllegalArgumentException("Product id and type must be provided.");
                return new Product(productId, productType);
            }
        }
    }
}
