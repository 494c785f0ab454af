package app.di;

import com.ixretec.ixretec.db.IxretecDatabase;

import app.dao.AlarmRecipientDao;
import inject.ProviderFactory;
import provision.ProvisionChecks;

public final class AlarmRecipientDaoProvider implements ProviderFactory {
    public static AlarmRecipientDao provideAlarmRecipientDao(IxretecDatabase ixretecDatabase) {
        return ProvisionChecks.checkProvided(AppModule.instance.provideRecipientsDao(ixretecDatabase));
    }
}
