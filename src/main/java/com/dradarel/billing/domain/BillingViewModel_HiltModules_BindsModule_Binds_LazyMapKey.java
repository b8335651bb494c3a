package com.dradarel.billing.domain;

/**
 * This string is the map key and must equal BillingViewModel's fully qualified name.
 */
public final class BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This class is generated for internal Dagger usage only.
   *
   * Annotated class: com.dradarel.billing.domain.BillingViewModel
   */
  public static String lazyClassKeyName = "com.dradarel.billing.domain.BillingViewModel";

  /**
   * Only the declared type matters; it ties this key to BillingViewModel.
   */
  static BillingViewModel keepFieldType;
}
