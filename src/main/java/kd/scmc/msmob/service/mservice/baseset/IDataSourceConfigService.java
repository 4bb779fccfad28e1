/*
 * Looks up the datasource config bound to a mobile form.
 */
package kd.scmc.msmob.service.mservice.baseset;

import kd.scmc.msmob.pojo.DataSourceConfig;

public interface IDataSourceConfigService {

    /**
     * @param mobileFormId 移动端表单标识
     * @return 数据源配置，未配置时为null
     */
    DataSourceConfig getDataSourceConfig(String mobileFormId);
}
