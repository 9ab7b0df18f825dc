/*
 * Has no methods and is taken by the deprecated fillRealNameInfo call.
 */
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {}
