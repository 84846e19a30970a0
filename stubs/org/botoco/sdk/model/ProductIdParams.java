// Stand-in for the org.botoco.sdk framework's ProductIdParams: what Unity answers for a
// pre-registration gift, with the same fields as PayParams.
package org.botoco.sdk.model;

public class ProductIdParams extends PayParams {
}
