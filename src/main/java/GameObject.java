// Only arrays of GameObject are made (GameScreen.objects).
public class GameObject {
}
