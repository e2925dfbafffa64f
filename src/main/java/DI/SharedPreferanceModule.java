/*
 * Dagger module turning the Application into preference-backed objects: a private, fixed-name
 * SharedPreferences file, a SharedPreferanceManager wrapping it, and the User that manager reads
 * back. Each later method takes the previous one's result as its parameter, so Dagger resolves
 * them as a chain.
 */
package DI;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import managers.SharedPreferanceManager;

import models.User;

@dagger.Module
public class SharedPreferanceModule {
    private Application mApplication;

    public SharedPreferanceModule(Application application){
        mApplication = application ;
    }

    // 根据上面的依赖关系（Application）即可获得使用SharedPreferance对象的能力啦.
    @Provides
    public SharedPreferences provideSharePreferance(){
        return mApplication.getSharedPreferences("HigherApp" , Context.MODE_PRIVATE);
    }

    @Provides
    // 由provideSharePreferance提供的sharedPreferences参数对象构造SharedPreferanceManager对象.
    public SharedPreferanceManager provideSharePreferanceManager(SharedPreferences sharedPreferences){
        return new SharedPreferanceManager(sharedPreferences);
    }

    @Provides
    public User provideUser(SharedPreferanceManager sharedPreferanceManager){
        // Whatever getUserInfo returns becomes the User binding; the generated factory rejects a
        // null.
        return sharedPreferanceManager.getUserInfo();
    }
}
