/*
 * Field-less marker type; only its class distinguishes the signal.
 */
package kitty.one.stroke.cute.common.model.event;

public class MoneyChangedEvent {}
