package com.talmero.mAccountsFT.Txn;

import android.view.animation.Animation;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.ToastUtil;

public class DeleteAnimationListener
    implements Animation.AnimationListener
{
    final PUSA_INV owner;

    /**
     * Creating the listener sets owner.selectedRow, the row that is later checked and confirmed.
     */
    public DeleteAnimationListener(PUSA_INV owner, int position)
    {
        super();
        this.owner = owner;
        owner.selectedRow = position;
    }

    public void onAnimationEnd(Animation animation)
    {
        // An item row (fromOrderList) skips these checks. Otherwise inventory-flagged lines and the "ROUNDED OFF"
        // line (exact, case-sensitive match) are refused with a toast; any other line goes to
        // confirmation.
        if(!owner.fromOrderList)
        {
            if(((Transaction)PUSA_INV.txnLines.get(owner.selectedRow)).getInventoryFlag().equals("Y"))
            {
                ToastUtil.showToast(owner.activity, "System generated entry cannot be deleted", Toast.LENGTH_SHORT);
                return;
            }
            if(((Transaction)PUSA_INV.txnLines.get(owner.selectedRow)).toBundle().getString("led_name").equals("ROUNDED OFF"))
            {
                ToastUtil.showToast(owner.activity, "Rounding off entry cannot be deleted", Toast.LENGTH_SHORT);
                return;
            }
        }
        owner.showConfirm();
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }
}
