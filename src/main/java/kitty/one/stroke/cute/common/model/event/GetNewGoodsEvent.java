/*
 * Event carrying the newly obtained Goods in a public mutable field that the constructor sets.
 */
package kitty.one.stroke.cute.common.model.event;

import kitty.one.stroke.cute.common.model.game.Goods;

/**
 * 获得了一个新商品
 */
public class GetNewGoodsEvent {
    public Goods goods;

    public GetNewGoodsEvent(Goods goods) {
        this.goods = goods;
    }
}
