/*
 * Creates EmployeeSettingsImplRepository objects from an EmployeeSettingsDao provider, fitting
 * Dagger's Factory interface. create stores the provider, and each get call resolves the DAO and
 * constructs a fresh repository through newInstance.
 */
package com.dradarel.repository;

import com.dradarel.room.EmployeeSettingsDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EmployeeSettingsImplRepository_Factory implements Factory<EmployeeSettingsImplRepository> {
  private final Provider<EmployeeSettingsDao> employeeSettingsDaoProvider;

  private EmployeeSettingsImplRepository_Factory(
      Provider<EmployeeSettingsDao> employeeSettingsDaoProvider) {
    // The provider is stored unresolved, so the DAO is not requested until get runs. A null
    // provider would only fail there, with a NullPointerException.
    this.employeeSettingsDaoProvider = employeeSettingsDaoProvider;
  }

  @Override
  public EmployeeSettingsImplRepository get() {
    return newInstance(employeeSettingsDaoProvider.get());
  }

  public static EmployeeSettingsImplRepository_Factory create(
      Provider<EmployeeSettingsDao> employeeSettingsDaoProvider) {
    return new EmployeeSettingsImplRepository_Factory(employeeSettingsDaoProvider);
  }

  public static EmployeeSettingsImplRepository newInstance(
      EmployeeSettingsDao employeeSettingsDao) {
    return new EmployeeSettingsImplRepository(employeeSettingsDao);
  }
}
