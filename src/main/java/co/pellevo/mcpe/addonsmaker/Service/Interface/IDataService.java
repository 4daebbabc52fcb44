/*
 * Declares a holder through which one ProjectItem is stored and read back.
 */
package co.pellevo.mcpe.addonsmaker.Service.Interface;

import co.pellevo.mcpe.addonsmaker.entity.ProjectItem;

public interface IDataService {
    void setProjectItem(ProjectItem projectItem);

    ProjectItem getProjectItem();
}
