// Stand-in for Forge's event bus: hooks listeners by event type and posts events to them in order.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class EventBus {

	private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();

	public void register(Object target) {
		for(Method method : target.getClass().getMethods()) {
			if(method.isAnnotationPresent(SubscribeEvent.class)) {
				listeners.add(Map.entry(method.getParameterTypes()[0], event -> {
					try {
						method.invoke(target, event);
					} catch(InvocationTargetException e) {
						throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
					} catch(IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}));
			}
		}
	}

	@SuppressWarnings("unchecked")
	public <T> void addListener(Consumer<T> listener) {
		Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
		listeners.add(Map.entry(type, event -> listener.accept((T) event)));
	}

	/**
	 * Calls matches in registration order; Forge's post also orders by event priority and handles
	 * cancellation.
	 */
	public void post(Object event) {
		for(Map.Entry<Class<?>, Consumer<Object>> listener : listeners) {
			if(listener.getKey().isInstance(event)) {
				listener.getValue().accept(event);
			}
		}
	}
}
