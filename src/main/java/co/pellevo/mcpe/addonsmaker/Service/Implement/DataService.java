/*
 * Keeps one ProjectItem in memory, starting with a new instance. Callers that share this service
 * see the same reference until setProjectItem replaces it.
 */
package co.pellevo.mcpe.addonsmaker.Service.Implement;

import co.pellevo.mcpe.addonsmaker.Service.Interface.IDataService;
import co.pellevo.mcpe.addonsmaker.entity.ProjectItem;

public class DataService implements IDataService {
    ProjectItem projectItem = new ProjectItem();

    @Override
    public ProjectItem getProjectItem() {
        return this.projectItem;
    }

    @Override
    public void setProjectItem(ProjectItem projectItem) {
        this.projectItem = projectItem;
    }
}
