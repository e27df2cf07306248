/*
 * Callback through which a click hands over one MyCarEntity.
 */
package appcan.jerei.zgzq.client.home.ui.view;

import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;

 public  interface FragmenHuiDiao {
        public void onhuidiaoClick(MyCarEntity carEntity);
    }
