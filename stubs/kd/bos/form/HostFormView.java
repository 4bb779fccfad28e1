/*
 * Stand-in for the kd.bos platform: the host's view of a form over its model, keeping its own page
 * cache. With no client to draw on, updateView does nothing.
 */
package kd.bos.form;

import java.util.HashMap;
import java.util.Map;

import kd.bos.entity.datamodel.IDataModel;

public class HostFormView implements IFormView, IPageCache {

    private final IDataModel model;

    private final Map<String, String> cache = new HashMap<>();

    public HostFormView(IDataModel model) {
        this.model = model;
    }

    @Override
    public IDataModel getModel() {
        return model;
    }

    @Override
    public IPageCache getPageCache() {
        return this;
    }

    @Override
    public void updateView() {
    }

    @Override
    public void put(Map<String, String> values) {
        cache.putAll(values);
    }

    @Override
    public String get(String key) {
        return cache.get(key);
    }
}
