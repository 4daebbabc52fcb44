package co.pellevo.mcpe.addonsmaker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import co.pellevo.mcpe.addonsmaker.adapter.OpenGridAdapter;
import co.pellevo.mcpe.addonsmaker.entity.Project;
import co.pellevo.mcpe.addonsmaker.fragment.HomeFragment;
import co.pellevo.mcpe.addonsmaker.model.SharedPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved-projects grid: a tap opens the project in HomeFragment and closes this screen.
 */
public class OpenProjectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_project);
        setTitle("Saved projects");
        RecyclerView rvProjects = findViewById(R.id.rvProjects);
        rvProjects.setLayoutManager(new GridLayoutManager(this, getResources().getBoolean(R.bool.isTablet) ? 3 : 2));
        // getProject answers null until a project has been saved: the grid is empty then.
        List<Project> projects = new SharedPreference(this).getProject();
        OpenGridAdapter adapter = new OpenGridAdapter(this, projects != null ? projects : new ArrayList<Project>());
        adapter.SetOnItemClick(HomeFragment.getInstance().onItemClick);
        rvProjects.setAdapter(adapter);
    }
}
