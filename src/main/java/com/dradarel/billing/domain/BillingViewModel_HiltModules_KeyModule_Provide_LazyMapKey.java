package com.dradarel.billing.domain;

/**
 * Same key string as the binds entry. The two must stay identical so both maps agree.
 */
public final class BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This class is generated for internal Dagger usage only.
   *
   * Annotated class: com.dradarel.billing.domain.BillingViewModel
   */
  public static String lazyClassKeyName = "com.dradarel.billing.domain.BillingViewModel";

  static BillingViewModel keepFieldType;
}
