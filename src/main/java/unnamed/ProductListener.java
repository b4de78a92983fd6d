/*
 * Callbacks an implementer gets for an ironSource product of a given type and id: shown (with
 * optional ad info), success with a reward description and optional extra JSON, failure and click.
 */
package unnamed;

import com.ironsource.sdk.data.SSAEnums$ProductType;
import com.ironsource.sdk.data.a;

import org.json.JSONObject;

public interface ProductListener {
	void onShow(SSAEnums$ProductType type, String productId);
	void onShowWithInfo(SSAEnums$ProductType type, String productId, a adInfo);
	void onSuccess(SSAEnums$ProductType type, String productId, String rewardDesc);
	void onSuccessWithData(SSAEnums$ProductType type, String productId, String rewardDesc,
			JSONObject extData);
	void onFail(SSAEnums$ProductType type, String productId);
	void onClick(SSAEnums$ProductType type, String productId);
}
