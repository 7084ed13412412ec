// Stands in for the ActivityResultContracts the code picks by number (also F1.PermissionContract, F1.e_2, contracts.*Contract): 0 StartActivityForResult, 2 RequestMultiplePermissions.
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class ResultContract extends ActivityResultContract {
    private final ActivityResultContract contract;

    public ResultContract(int kind) {
        contract = kind == 0 ? new ActivityResultContracts.StartActivityForResult() : new ActivityResultContracts.RequestMultiplePermissions();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }
}
