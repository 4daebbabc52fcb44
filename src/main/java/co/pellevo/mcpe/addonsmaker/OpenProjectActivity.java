package co.pellevo.mcpe.addonsmaker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import co.pellevo.mcpe.addonsmaker.adapter.OpenGridAdapter;
import co.pellevo.mcpe.addonsmaker.fragment.HomeFragment;
import co.pellevo.mcpe.addonsmaker.model.SharedPreference;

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
        OpenGridAdapter adapter = new OpenGridAdapter(this, new SharedPreference(this).getProject());
        adapter.SetOnItemClick(HomeFragment.getInstance().onItemClick);
        rvProjects.setAdapter(adapter);
    }
}
