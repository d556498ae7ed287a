package com.galrivo.greenhole.level;

import static com.galrivo.greenhole.objects.Paddle.PaddleCostume.ARMAREDUCTOR;
import static com.galrivo.greenhole.objects.Paddle.PaddleCostume.HARMAREDUCTOR;
import static com.galrivo.greenhole.objects.Paddle.PaddleCostume.HNORMAL;
import static com.galrivo.greenhole.objects.Paddle.PaddleCostume.NORMAL;
import static com.galrivo.greenhole.objects.Paddle.PaddleCostume.PROTEGIDO;
import static com.galrivo.greenhole.objects.Paddle.PaddleCostume.VELOZ;
import static com.galrivo.greenhole.objects.Paddle.PaddleCostume.VELOZPROTEGIDO;
import static com.galrivo.greenhole.objects.Paddle.PaddleCostume.VELOZREDUCTOR;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.entities.Effect;
import com.galrivo.greenhole.objects.Ball;
import com.galrivo.greenhole.objects.Clock;
import com.galrivo.greenhole.objects.Disintegrator;
import com.galrivo.greenhole.objects.FallingItem;
import com.galrivo.greenhole.objects.FallingItem.ItemType;
import com.galrivo.greenhole.objects.Gift;
import com.galrivo.greenhole.objects.Helmet;
import com.galrivo.greenhole.objects.MadClock;
import com.galrivo.greenhole.objects.Pickup;
import com.galrivo.greenhole.objects.Pickup.PickupKind;
import com.galrivo.greenhole.objects.Pickup.PickupState;
import com.galrivo.greenhole.objects.Raindrop;
import com.galrivo.greenhole.objects.RedKiller;
import com.galrivo.greenhole.objects.SpawnRequest;
import com.galrivo.greenhole.objects.SpecialDrop;
import com.galrivo.greenhole.objects.Token;
import com.galrivo.greenhole.objects.Token.TokenType;
import com.galrivo.greenhole.screens.OptionsScreen;

import java.util.ArrayList;

//Nivel del modo juego: gestiona los items especiales, la bola y los botones de los sombreros
public final class PlayLevel extends Level {
	
	
	/**
	 * Static, so the value from setSpeed is shared by every PlayLevel.
	 */
	public static int speed = 10;
	public static void setSpeed(int speed){PlayLevel.speed = speed;} 
	
	private int itemCounter;
	private int helmetCounter;
	private int reductorCounter;
	private int clockCounter;
	private int rkCounter;
	private int giftCounter;
	private int gameOverTime;
	private int ballCounter;
	private int rayoVelozCounter;
	private int buttonsAvailable;
	private int bidiHeridoTime;
	

	public final int getButtonsAvailable() {return buttonsAvailable;}
	public final void setButtonsAvailable(int botonesDisponibles) {
		this.buttonsAvailable = botonesDisponibles;
	}

	public final int getItemCounter() {
		return itemCounter;
	}

	public final void setItemCounter(int value) {
		itemCounter = value;
	}

	public final int getClockCounter() {
		return clockCounter;
	}

	public final void setClockCounter(int clockCounter) {
		this.clockCounter = clockCounter;
	}

	public final int getRkCounter() {
		return rkCounter;
	}

	public final void setRkCounter(int rkCounter) {
		this.rkCounter = rkCounter;
	}

	public final int getHelmetCounter() {
		return helmetCounter;
	}

	public final void setHelmetCounter(int helmetCounter) {
		this.helmetCounter = helmetCounter;
	}

	public final int getReductorCounter() {
		return reductorCounter;
	}

	public final void setReductorCounter(int reductorCounter) {
		this.reductorCounter = reductorCounter;
	}

	public final int getGiftCounter() {
		return giftCounter;
	}

	public final void setGiftCounter(int giftCounter) {
		this.giftCounter = giftCounter;
	}

	public final int getBidiWoundedTime() {
		return bidiHeridoTime;
	}

	public final void setBidiWoundedTime(int bidiHeridoTime) {
		this.bidiHeridoTime = bidiHeridoTime;
	}

	public final int getGameOverTime() {
		return gameOverTime;
	}

	public final void setGameOverTime(int gameOverTime) {
		this.gameOverTime = gameOverTime;
	}

	public final int getBallCounter() {
		return ballCounter;
	}

	public final void setBallCounter(int ballCounter) {
		this.ballCounter = ballCounter;
	}

	

	public final int getRayoVelozCounter() {
		return rayoVelozCounter;
	}

	public final void setRayoVelozCounter(int rayoVelozCounter) {
		this.rayoVelozCounter = rayoVelozCounter;
	}

	
	public PlayLevel(int level, ArrayList<SpawnRequest> playItems, ArrayList<SpecialDrop> playSpecialItems, int levelSpeed, GameMode mode) 
	{
		super(0, playItems, 1, mode);
		
		//Asigna los items dependiendo de los sombreros que haya adquirido el usuario
		int[] selected = OptionsScreen.getSlots();
		float positionX = 0;
		
		//Define la cantidad de items de acuerdo a la cantidad de sombreros que posee el usuario
		if(selected[0] == 1 || selected[1] == 1 || selected[2] == 1){	//Posee el casco?
			
			// The surrounding check guarantees a match, so index is a real slot. Slots 0, 1 and 2
			// map to x 7.3, 8.8 and 10.3, which are 1.5 apart.
			int index = (findIndex(selected,1));
			if(index == 0){positionX = 7.3f;}
		    if(index == 1){positionX = 8.8f;}
		    if(index == 2){positionX = 10.3f;}

			// The button is added, then upgraded twice. buttonsAvailable counts it against the
			// limit of 3 checked when hats are picked up in update.
			buttons.add(new Token(new Vector2(positionX,0.2f),1f,1f,TokenType.CASCO));
			upgradeButton(TokenType.CASCO);
			upgradeButton(TokenType.CASCO);
			buttonsAvailable++;
		}
			
			
		if(selected[0] == 2 || selected[1] == 2 || selected[2] == 2){	//Posee el rayo reductor?
			
			int index = (findIndex(selected,2));
			if(index == 0){positionX = 7.3f;}
		    if(index == 1){positionX = 8.8f;}
		    if(index == 2){positionX = 10.3f;}
			
			buttons.add(new Token(new Vector2(positionX,0.2f),1f,1f,TokenType.RAYOREDUCTOR));
			upgradeButton(TokenType.RAYOREDUCTOR);
			upgradeButton(TokenType.RAYOREDUCTOR);
			buttonsAvailable++;
		}
		
		if(selected[0] == 4 || selected[1] == 4 || selected[2] == 4){	//Posee la bola?
			
			int index = (findIndex(selected,4));
			if(index == 0){positionX = 7.3f;}
		    if(index == 1){positionX = 8.8f;}
		    if(index == 2){positionX = 10.3f;}
			
			buttons.add(new Token(new Vector2(positionX,0.2f),1f,1f,TokenType.BALL));
			upgradeButton(TokenType.BALL);
			upgradeButton(TokenType.BALL);
			buttonsAvailable++;
		}
		
		initLevel();
			
	}

	
	
	/**
	 * Returns the index of the last element equal to value, not the first, or -1 when there is
	 * none, which includes an empty array. For {0, 2, 2} and value 2 it returns 2.
	 */
	public static int findIndex(final int arr[], final int value)
	{
		int index = -1; // Default in case value is not found in array
		for (int i = 0; i < arr.length; ++i)
		{
			if (arr[i] == value)
			{
				index = i;
			}
		}
		return index;
	}
	
	

@Override
public final void collideWithItem(FallingItem item)
{
	//Toma el tamaño del item en colisión, más unos decimos para que no exista colisión si los rebordes se tocan
	Rectangle rectItem = new Rectangle(
		item.getPosition().x + 0.5f, item.getPosition().y + 0.5f,
		item.getWidth() - 0.5f, item.getHeight() - 0.5f);
	
	// The player's catch box is a 1.5 by 0.5 band 1 unit above the player's position. The item box
	// is inset by 0.5, so an item at (3, 4) sized 1 by 1 tests as (3.5, 4.5, 0.5, 0.5).
	Rectangle rectPlayer = new Rectangle(
			player.getPosition().x + 0.1f,
			player.getPosition().y + 1.0f, 1.5f, 0.5f);
		
		// With no overlap nothing changes and the item stays in items.
		if(rectItem.overlaps(rectPlayer))
		{
		//TIEMPO...LIMITES...COLISION!!		
		
		int[] itemData = getItemData(); 			//Array con los valores del item en turno
		// points starts from the running total in itemData[2]. Each branch adds the item's amount
		// and writes the sum back.
		int points = itemData[2];
		int[] bidiData = getBidiData(); 			//Datos para generar las animaciones según los valores del bidi
			
			
			//ASTEROIDE, METEORITO, BOMBA, PULPO
			if(item.getType().equals(FallingItem.ItemType.ASTEROIDES) || item.getType().equals(FallingItem.ItemType.METEORITOS) || item.getType().equals(FallingItem.ItemType.BOMBAS))
			{
			
			//NORMAL (QUITA VIDA)
			if(player.getCostume().equals(NORMAL) || player.getCostume().equals(ARMAREDUCTOR)) 
			{
				setCollidedItem(item);
				itemData[5] = 1;
				setItemData(itemData);
				
				setCollidedItem(item);
				setShowMessage(1);
				bidiData[1] = 2; //index: 2 = herido
				
				setBidiData(bidiData);
				setBidiFlag(1);
				
				Gdx.input.vibrate(500); 	//Aquí vibraría el dispositivo por 500 milisegundos (en android)
				// hurts goes up once per hit taken by a NORMAL or ARMAREDUCTOR suit. HEART and
				// some gifts lower it again.
				hurts += 1;
				Assets.hurtSound.play();
				player.hidden = true;

				// The suit switches only after the hit is handled, and the VELOZ and shield checks
				// below reread the suit, so the wounded suit set here matches neither of them and
				// one hit is never applied twice.
				if(player.getCostume().equals(NORMAL)) {player.setCostume(HNORMAL);}
				if(player.getCostume().equals(ARMAREDUCTOR)) {player.setCostume(HARMAREDUCTOR);}
			}
				
			//VELOZ (QUITA VIDA)
			if(player.getCostume().equals(VELOZ) || player.getCostume().equals(VELOZREDUCTOR)) 
			{

				// Speed suits lose their speed and drop to the wounded form of their base suit.
				// They get no hurts increase, vibration or message.
				player.setFullVelocity(false);
				player.hidden = true;
				if(player.getCostume().equals(VELOZ)) {player.setCostume(HNORMAL);}
				if(player.getCostume().equals(VELOZREDUCTOR)) {player.setCostume(HARMAREDUCTOR);}
			}
				//TODO Falta activar efecto de rebote sin importar vida, resetear velocidad, quitar escudo, 
				//	   quitar reductor, efecto especial de vida (?) [ATAQUE CORTO]
			
			
			//ESCUDO (BURBUJA)
				if(player.getCostume().equals(PROTEGIDO) || player.getCostume().equals(VELOZPROTEGIDO)) 
				{
					// The shield only scores SMALL and BIG hazards. Any other size passes with no
					// effect but is still removed below.
					if(item.getSize().equals(FallingItem.ItemSize.SMALL) || item.getSize().equals(FallingItem.ItemSize.BIG))
					{
					Assets.bulletOverlapSound.play();
					setCollidedItem(item);
					
					// With the bonus active (1) a flat 200 replaces the item's own amount. A total
					// of 1000 becomes 1200.
					if(getBonusActive() != 1) //NORMAL
					{
					int bonus = FallingItem.getBonus(item.getType());
					points +=  bonus;
					itemData[0] = FallingItem.getDamage(item.getType());
					itemData[1] = bonus; 	 //itemTime = tiempo;
					itemData[2] = points;
					itemData[6] = 2; //Bueno
					itemData[7] = itemData[7] + bonus;
					// Hazards caught by the shield add to slot 10, while regular items add to slot
					// 9.
					itemData[10] += 1; //numero items cogidos para el calculo de ganancia del nivel
					}
						
					else //BONUS ACTIVADO
					{
						points += 200;
						itemData[0] = 3;
						itemData[1] = 200;
						itemData[2] = points;
						itemData[6] = 2; //Bueno
						itemData[7] = itemData[7] + 200;
						itemData[10] += 1; //numero items cogidos para el calculo de ganancia del nivel
					}
					
					setItemData(itemData);
					setShowPoints(1);
					setShowGoodEffect(1);
						
					bidiData[0] = 1;
					setBidiData(bidiData);
					setBulletFlag(1);
					}
				} //fin de escudo
			} else { //FIN DE ASTEROIDE, METEORITO, BOMBA, PULPO
				
			//POPO
			if(item.getType().equals(FallingItem.ItemType.POPO))
			{
				//NORMAL (QUITA VIDA)
				if(player.getCostume().equals(NORMAL) || player.getCostume().equals(ARMAREDUCTOR)) 
				{
					setCollidedItem(item);
					itemData[5] = 2;
					setItemData(itemData);
					
					setCollidedItem(item);
					setShowMessage(1);
					bidiData[1] = 3;
					
					setBidiData(bidiData);
					setBidiFlag(1);
					
					Gdx.input.vibrate(500); 	//Aquí vibraría el dispositivo por 500 milisegundos (en android)
					hurts += 1;
					Assets.fartSound.play();
					player.hidden = true;

					if(player.getCostume().equals(NORMAL)) {player.setCostume(HNORMAL);}
					if(player.getCostume().equals(ARMAREDUCTOR)) {player.setCostume(HARMAREDUCTOR);}
				}
				
				//VELOZ (QUITA VIDA)
				if(player.getCostume().equals(VELOZ) || player.getCostume().equals(VELOZREDUCTOR)) 
				{

					player.setFullVelocity(false);
					player.hidden = true;
					if(player.getCostume().equals(VELOZ)) {player.setCostume(HNORMAL);}
					if(player.getCostume().equals(VELOZREDUCTOR)) {player.setCostume(HARMAREDUCTOR);}
				}
				
				//ESCUDO (BURBUJA)
				if(player.getCostume().equals(PROTEGIDO) || player.getCostume().equals(VELOZPROTEGIDO)) 
				{
					if(item.getSize().equals(FallingItem.ItemSize.SMALL) || item.getSize().equals(FallingItem.ItemSize.BIG))
					{
					Assets.bulletOverlapSound.play();
					setCollidedItem(item);
					
					if(getBonusActive() != 1) //NORMAL
					{
					int bonus = FallingItem.getBonus(item.getType());
					points +=  bonus;
					itemData[0] = FallingItem.getDamage(item.getType());
					itemData[1] = bonus; 	 //itemTime = tiempo;
					itemData[2] = points;
					itemData[6] = 2; //Bueno
					itemData[7] = itemData[7] + bonus;
					itemData[10] += 1; //numero items cogidos para el calculo de ganancia del nivel
					}
						
					else //BONUS ACTIVADO
					{
						points += 200;
						itemData[0] = 3;
						itemData[1] = 200;
						itemData[2] = points;
						itemData[6] = 2; //Bueno
						itemData[7] = itemData[7] + 200;
						itemData[10] += 1; //numero items cogidos para el calculo de ganancia del nivel
					}
					
					setItemData(itemData);
					setShowPoints(1);
					setShowGoodEffect(1);
						
					bidiData[0] = 1;
					setBidiData(bidiData);
					setBulletFlag(1);
					}
				} //fin de escudo
			}
			else
			{
				
			//SHUESITO
			if(item.getSize().equals(FallingItem.ItemSize.SMALL))
			{
				if(getBonusActive() != 1) //NORMAL
				{
				int newPoints = FallingItem.getPoints(item.getType());
				points +=  newPoints;
				itemData[0] = FallingItem.getDamage(item.getType());
				itemData[1] = newPoints; 	 //itemTime = tiempo;
				itemData[2] = points;
				itemData[7] = itemData[7] + newPoints;
				itemData[9] += 1; //numero items cogidos para el calculo de ganancia del nivel
				}
			
				else //BONUS ACTIVADO
				{
					points += 200;
					itemData[0] = 3;
					itemData[1] = 200;
					itemData[2] = points;
					itemData[7] = itemData[7] + 200;
					itemData[9] += 1; //numero items cogidos para el calculo de ganancia del nivel
				}

				setItemData(itemData);
				setCollidedItem(item);
				setShowPoints(1);
				bidiData[1] = 1;
				setBidiData(bidiData);
				setBidiFlag(1);	
				
				{
					Assets.goodOverlapSound.play();
				}
				
				itemCounter++;
				
			}
				
			//GRANDE
			if(item.getSize().equals(FallingItem.ItemSize.BIG))
			{
				// A big regular item hurts an unshielded suit just as a hazard does, and only the
				// shield scores it.
				if(player.getCostume().equals(NORMAL) || player.getCostume().equals(ARMAREDUCTOR)) 
				{
					setCollidedItem(item);
					itemData[5] = 1;
					setItemData(itemData);
					
					setCollidedItem(item);
					setShowMessage(1);
					bidiData[1] = 2; //index: 2 = herido
					
					setBidiData(bidiData);
					setBidiFlag(1);
					
					Gdx.input.vibrate(500); 	//Aquí vibraría el dispositivo por 500 milisegundos (en android)
					hurts += 1;
					Assets.hurtSound.play();
					player.hidden = true;

					if(player.getCostume().equals(NORMAL)) {player.setCostume(HNORMAL);}
					if(player.getCostume().equals(ARMAREDUCTOR)) {player.setCostume(HARMAREDUCTOR);}
					
				}
				
				//VELOZ
				if(player.getCostume().equals(VELOZ) || player.getCostume().equals(VELOZREDUCTOR)) 
				{

					player.setFullVelocity(false);
					player.hidden = true;
					if(player.getCostume().equals(VELOZ)) {player.setCostume(HNORMAL);}
					if(player.getCostume().equals(VELOZREDUCTOR)) {player.setCostume(HARMAREDUCTOR);}
					
				}
				
				//ESCUDO
				if(player.getCostume().equals(PROTEGIDO) || player.getCostume().equals(VELOZPROTEGIDO)) 
				{
					Assets.bulletOverlapSound.play();
					if(getBonusActive() != 1) //NORMAL
					{
					int newPoints = FallingItem.getPoints(item.getType());
					points +=  newPoints;
					itemData[0] = FallingItem.getDamage(item.getType());
					itemData[1] = newPoints; 	 //itemTime = tiempo;
					itemData[2] = points;
					itemData[7] = itemData[7] + newPoints;
					itemData[9] += 1; //numero items cogidos para el calculo de ganancia del nivel
					}
						
					else //BONUS ACTIVADO
					{
						points += 200;
						itemData[0] = 3;
						itemData[1] = 200;
						itemData[2] = points;
						itemData[7] = itemData[7] + 200;
						itemData[9] += 1; //numero items cogidos para el calculo de ganancia del nivel
					}

					setItemData(itemData);
					setCollidedItem(item);
					setShowPoints(1);
					bidiData[1] = 1;
					setBidiData(bidiData);
					setBidiFlag(1);	
					
					{
						Assets.goodOverlapSound.play();
					}
					
					itemCounter++;
					}

			
			} //FIN DE BIG
			} //FIN DE POPO
			} //FIN DE ELSE
			
			
		// Once overlapped, the item is removed on every branch, including sizes and suits that no
		// branch handles.
		items.removeValue(item, true);
		}
	}



/**
 * Sets the ball's new velocity from the drop it touched. The vertical part is always 4, upward.
 * indexMiniBadi must be below getDrops().size(), or reading arraySpeed throws.
 */
private void deflectBall(Pickup ball, int indexMiniBadi)
{
	player.getState();
	float bidiSpeed = player.getVelocity().x;
	float ballSpeedY =  ball.getVelocity().y;
	float ballSpeedX =  ball.getVelocity().x;
	
	int sizeArrayMiniBadi = getDrops().size();
	float[] arraySpeed = new float[sizeArrayMiniBadi];
	// Builds one horizontal speed per drop, falling by 0.1 toward the middle index, set to 0.1
	// there, and rising by 0.1 after it. With platform width 2 and 5 drops the start is 1.1 and
	// the table is 1.0, 0.9, 0.1, 0.2, 0.3, give or take float rounding.
	float initialSpeedArray = (platform.getWidth() / 2) + 0.1f;
	
	for(int i = 0; i < sizeArrayMiniBadi; i++) // TODO Corregir los 0.1f 
	{
		if(i < (sizeArrayMiniBadi / 2))
		{
			initialSpeedArray -= 0.1f;
			arraySpeed[i] = initialSpeedArray;
		}
			
		if(i == (sizeArrayMiniBadi / 2)){initialSpeedArray = 0.1f; arraySpeed[i] = 0.1f;}
		
		if(i > (sizeArrayMiniBadi / 2))
		{
			initialSpeedArray += 0.1f;
			arraySpeed[i] = initialSpeedArray;
		}	
	}
	
	// While the player moves, the ball's x sign follows the player (times 3 or -3) whatever way
	// the ball was going. Only when the player stands still do the ball's direction and the side
	// of the middle index pick the sign (times 2).
	if(ballSpeedX > 0) //si la pelota viene a la derecha
	{
		//Velocidad BidiX = positiva, Velocidad Bola = positiva
		if(bidiSpeed > 0)
		{
			if(indexMiniBadi < (sizeArrayMiniBadi / 2))
			{
				
				ball.setVelocity(new Vector2(arraySpeed[indexMiniBadi] * 3,4));
			}
			else
			{
				ball.setVelocity(new Vector2(arraySpeed[indexMiniBadi] * 3,4));
			}
		}
		
		//Velocidad BidiX = negativa, Velocidad Bola = positiva
		if(bidiSpeed < 0)
		{
			if(indexMiniBadi < (sizeArrayMiniBadi / 2))
			{
				ball.setVelocity(new Vector2(arraySpeed[indexMiniBadi] * -3,4));
			}
			else
			{
				ball.setVelocity(new Vector2(arraySpeed[indexMiniBadi] * -3,4));
			}
		}
		
		//Velocidad BidiX = 0, Velocidad Bola = Positiva
		if(bidiSpeed == 0)
		{
			if(indexMiniBadi < (sizeArrayMiniBadi / 2))
			{
				ball.setVelocity(new Vector2(arraySpeed[indexMiniBadi] * 2,4));
			}
			else
			{
				ball.setVelocity(new Vector2(arraySpeed[indexMiniBadi] * -2,4));
			}
		}
		
		
	}
	else //si la pelota va a la izquierda
	{

		//Velocidad BidiX = Positiva, Velocidad Bola = Negativa
		if(bidiSpeed > 0)
		{
			if(indexMiniBadi < (sizeArrayMiniBadi / 2))
			{
				ball.setVelocity(new Vector2(arraySpeed[indexMiniBadi] * 3,4));
			}
			else
			{
				ball.setVelocity(new Vector2(arraySpeed[indexMiniBadi] * 3,4));
			}
		}
		
		
		//Velocidad Bidix = Negativa, Velocidad Bola = Negativa
		if(bidiSpeed < 0)
		{
			if(indexMiniBadi < (sizeArrayMiniBadi / 2))
			{
				ball.setVelocity(new Vector2(arraySpeed[indexMiniBadi] * -3,4));
			}
			else
			{
				ball.setVelocity(new Vector2(arraySpeed[indexMiniBadi] * -3,4));
			}
		}
		
		//Velocidad BidiX = 0, Velocidad Bola = Negativa
		if(bidiSpeed == 0)
		{
			if(indexMiniBadi < (sizeArrayMiniBadi / 2))
			{
				ball.setVelocity(new Vector2(arraySpeed[indexMiniBadi] * -2,4));
			}
			else
			{
				ball.setVelocity(new Vector2(arraySpeed[indexMiniBadi] * 2,4));
			}
		}
	}
}

private void collideBallWithMiniBadis(Pickup item)
{
	Rectangle rectBall = new Rectangle(
			item.getPosition().x,
			item.getPosition().y,
			item.getWidth(), item.getHeight());
	
	for(Raindrop miniBadis : getDrops())
	{
		int index = getDrops().indexOf(miniBadis);
		//TODO Calibrar el tamaño de los minibadis de acuerdo al tamaño del bidi en turno
		Rectangle rectMiniBadi = new Rectangle(
			(player.getPosition().x + 0.2f) + (index/10f),
			(player.getPosition().y + 1f), 0.1f, .099f);

		if(rectBall.overlaps(rectMiniBadi))
		{	
			Assets.bounceSound.play();
			// When several drops overlap the ball, each call overwrites the velocity, so the last
			// overlapping drop in list order decides it.
			deflectBall(item, index);
		}
	}
	
}


private void collideBallWithItems(Pickup item)
{
	// itemData and points are read once per call, so several items hit by the ball in one frame
	// add up in the same total.
	int[] itemData = getItemData(); 			//Array con los valores del item en turno
	int points = itemData[2];
	int[] bidiData = getBidiData(); 			//Datos para generar las animaciones según los valores del bidi
		
	Rectangle rectBall = new Rectangle(
			item.getPosition().x,
			item.getPosition().y,
			item.getWidth(), item.getHeight());
	
	for(FallingItem itemObject : items)
	{
		Rectangle rectItem = new Rectangle(
			 itemObject.getPosition().x,
			 itemObject.getPosition().y,
			 itemObject.getWidth(), itemObject.getHeight());
		
		//// TODO Calibrar y manejar el tema de los asteroides y los minis
		
		ItemType kind = itemObject.getType();
		int itemPoints = FallingItem.getPoints(kind);

		if(rectItem.overlaps(rectBall))
		{	
			// An item whose value is 0 is handled as a hazard. Small ones are destroyed for 50,
			// big ones shrink for 50 and are marked bad.
			if(itemPoints == 0)
			{
				if(itemObject.getSize().equals(FallingItem.ItemSize.SMALL)) //Se destruye el item
				{
					Assets.bulletOverlapSound.play();
					setCollidedItem(itemObject);
					points +=  50;
					itemData[0] = 4; //tipo: activa emision de particulas '+50'
					itemData[1] = 50; 	 //itemTime = tiempo;
					itemData[2] = points;
					itemData[6] = 2; //Bueno
					itemData[7] = itemData[7] + 50;
					itemData[10] += 1; //numero items cogidos para el calculo de ganancia del nivel
						

					setItemData(itemData);
					setShowPoints(1);
					setShowGoodEffect(1);
						
					bidiData[0] = 1;
					setBidiData(bidiData);
					setBulletFlag(1);
					
					items.removeValue(itemObject, true);
		
				}
				else //Se convierte el item en pequeño
				{
				Assets.reducerOverlapSound.play();
				setCollidedItem(itemObject);
				points += 50;
				itemData[0] = 4; //tipo: activa emision de particulas '+50'
				itemData[1] = 50; 	 //itemTime = tiempo;
				itemData[2] = points;
				itemData[6] = 1; //Malo
				itemData[7] = itemData[7] + 50;
					
				setItemData(itemData);
				setShowPoints(1);
				setShowGoodEffect(1);

				// A big item is kept but shrunk, so a second ball hit destroys or collects it as a
				// small one.
				itemObject.setSize(FallingItem.ItemSize.SMALL);
				}
			}
			else //Es shuesito
			{
				if(itemObject.getSize().equals(FallingItem.ItemSize.SMALL))//Es pequeño
				{
					int newPoints = FallingItem.getPoints(itemObject.getType());
					points +=  newPoints;
					itemData[0] = FallingItem.getDamage(itemObject.getType());
					itemData[1] = newPoints; 	 //itemTime = tiempo;
					itemData[2] = points;
					itemData[7] = itemData[7] + newPoints;
					itemData[9] += 1; //numero items cogidos para el calculo de ganancia del nivel
					
					setItemData(itemData);
					setCollidedItem(itemObject);
					setShowPoints(1);
					bidiData[0] = 3;
					setBidiData(bidiData);
					setBulletFlag(1);	
					
					{
						Assets.goodOverlapSound.play();
					}
					
					itemCounter++;
					items.removeValue(itemObject, true);
				}

				else //Es GRANDE
				{
				Assets.reducerOverlapSound.play();
				setCollidedItem(itemObject);
				points += 50;
				itemData[0] = 4; //tipo: activa emision de particulas '+50'
				itemData[1] = 50; 	 //itemTime = tiempo;
				itemData[2] = points;
				itemData[6] = 1; //Malo
				itemData[7] = itemData[7] + 50;
					
				setItemData(itemData);
				setShowPoints(1);
				setShowGoodEffect(1);

				itemObject.setSize(FallingItem.ItemSize.SMALL);
				}
			}

		}

	}
	
}

public final void spawnRandomItem()
{
	// Math.random() is in [0, 1), so choose is 1 or 2 with equal chance.
	int choose = 1 + (int)(Math.random()*2);
	Vector2 position = randomSpawnPosition();
	
	// Below level 3 nothing is spawned, although a position has already been drawn.
	if (getLevelNumber() > 2)
	{
	switch (choose)
	{
	
		case 1: this.inventory.add(new Clock(position)); break;
		case 2: this.inventory.add(new MadClock(position)); break;

	} 
	}//Fin si el nivel es 3 o más
}

public final void spawnClock()
{
	Vector2 position = randomSpawnPosition();
	this.inventory.add(new Clock(position));
}

public final void spawnRedKiller()
{
	Vector2 position = randomSpawnPosition();
	this.inventory.add(new RedKiller(position));
}

public final void spawnHelmet()
{
	Vector2 position = randomSpawnPosition();
	this.inventory.add(new Helmet(position));
}

public final void spawnDisintegrator()
{
	Vector2 position = randomSpawnPosition();
	this.inventory.add(new Disintegrator(position));
}

public final void spawnGift()
{
	Vector2 position = randomSpawnPosition();
	this.inventory.add(new Gift(position));
}

public final void spawnBall()
{
	Vector2 position = randomSpawnPosition();
	Ball ball = new Ball(position);
	System.out.println(ball);
	this.inventory.add(ball);
}

public final void update(float delta)
{
	for (Pickup special : inventory)
	{
		if(!special.getKind().equals(PickupKind.BALL)) //Aplica para todos menos a la bola
		{
		
		float x = special.getPosition().x;
		float y = special.getPosition().y;
		float velocityY = special.getVelocity().y;

		///Las paredes se convierten en rebotadoras
		if ( x >= 12 - special.getWidth()) 
		{ 
			Vector2 velocity = new Vector2(-2,velocityY);
			special.setVelocity(velocity);
		}
		
		if ( x <= 0 ) 
			{ 
			Vector2 velocity = new Vector2(2,velocityY);
			special.setVelocity(velocity);
		}
		
		//Si cae, se destruye el item
		if(y < 1.5)
		{
			inventory.removeValue(special, true);
			crashes.add(new Effect(special.getPosition()));
			Assets.fallSound.play();
		}
		
		//Cuando el personaje golpea al item especial...
		
		Rectangle rectItem = new Rectangle(
			 special.getPosition().x,
			 special.getPosition().y,
			 special.getWidth(), special.getHeight());
		
		Rectangle rectPlayer = new Rectangle(
				player.getPosition().x + 0.2f,
				player.getPosition().y + 1f, 1.5f, 0.5f);
		
		if (rectItem.overlaps(rectPlayer))
		{
			int[] itemData = getItemData();
			int[] slots = OptionsScreen.getSlots();
			float positionX = -1;
			
			// Uses the last free slot (code 0) of the selection for the x of a new button. With no
			// free slot index is -1 and positionX stays -1.
			int index = (findIndex(slots,0));
			if(index == 0){positionX = 7.3f;}
		    if(index == 1){positionX = 8.8f;}
		    if(index == 2){positionX = 10.3f;}
		    
		    Assets.specialItemSound.play();
			
		    
			switch(special.getKind())
			{
			case CLOCK: 
				Assets.specialItemSound.play();

				Clock clock = new Clock(new Vector2(0,0));
				clock.setState(PickupState.ACTIVE);
				addCollectedItem(clock);
				
				break;
			case MAD_CLOCK: 
			Assets.specialItemSound.play();	
			Assets.specialUsedSound.play();
			activateBonus(1);
			
			MadClock madClock = new MadClock(new Vector2(0,0));
			madClock.setState(PickupState.ACTIVE);
			addCollectedItem(madClock);
			
			break;
			case RED_KILLER: 
				Assets.specialItemSound.play();	
				itemData[6] = 2; //BONO
				setItemData(itemData);
				setShowGoodEffect(1);

				// The occupied flag lets only one RedKiller be active at a time. A pickup while
				// one is active gives only the good effect.
				if(!getPlayer().isOccupied())
				{
				float initialX = getPlatform().getPosition().x + 0.5f;
				float initialY = getPlatform().getPosition().y + 0.5f;
				Vector2 position = new Vector2(initialX, initialY);
				RedKiller redKillerAdded = new RedKiller(position);
				redKillerAdded.setState(PickupState.ACTIVE);
				addCollectedItem(redKillerAdded);
				getPlayer().setOccupied(true);
				}
				
				break;
			case CASCO: 
				Assets.specialItemSound.play();
				itemData[6] = 1; //BUENO
				setItemData(itemData);
				setShowGoodEffect(1);
		
				// A new button is added only if none of this type exists yet and fewer than 3
				// buttons exist. Otherwise the existing one is upgraded.
				if(getButtonQuantity(TokenType.CASCO) == 0 && buttonsAvailable < 3) //Si queda espacio para agregar el item...
				{
					buttons.add(new Token(new Vector2(positionX,0.2f),1f,1f,TokenType.CASCO));
					// Marks the slot with the same codes the constructor reads: 1 helmet, 2
					// reducer ray, 4 ball.
					slots[index] = 1;
					buttonsAvailable++;
				}
				
				else // Si ya existe el boton se actualiza
				{
					upgradeButton(TokenType.CASCO);
				}
				
				break;
			case RAYOREDUCTOR: 
				Assets.specialItemSound.play();
				itemData[6] = 1; //BUENO
				setItemData(itemData);
				setShowGoodEffect(1);
				
				if(getButtonQuantity(TokenType.RAYOREDUCTOR) == 0 && buttonsAvailable < 3) //Si queda espacio para agregar el item...
				{
					buttons.add(new Token(new Vector2(positionX,0.2f),1f,1f,TokenType.RAYOREDUCTOR));
					slots[index] = 2;
					buttonsAvailable++;
				}
				
				else // Si ya existe el boton se actualiza
				{
					upgradeButton(TokenType.RAYOREDUCTOR);
				}
				break;
			case HEART:
				Assets.specialItemSound.play();
				itemData[6] = 1; //BUENO
				setItemData(itemData);
				setShowGoodEffect(1);
				// hurts counts hits taken and is never lowered below 0 here.
				if (hurts > 0) {hurts -= 1;}//Mejora esta vida
				
				break;
			case GIFT: 
				itemData[6] = 1; //BUENO
				setItemData(itemData);
				setShowGoodEffect(1);
				
				int[] itData = getItemData();
				int points = itData[2];
				int giftPoints = 0;
				int bidiLevel = 0;
				
				//Da un bonus aleatorio de 500, 1000, 2000 o 3000 puntos
				
				int choice  = 1 + (int)(Math.random()*20);
				switch(choice)
				{
				case 1: case 2: case 3: case 4: case 5: case 6:
				giftPoints = 500;
				bidiLevel = 105;
				break;
				case 7: case 8: case 9: case 10:
				giftPoints = 1000;
				bidiLevel = 110;
				break;	
				case 11: case 12: case 13: case 14:
				giftPoints = 2000;
				bidiLevel = 115;
				break;
				case 15: case 16:
				giftPoints = 3000;
				bidiLevel = 120;
				break;
				case 17: case 18: case 19: case 20:
				giftPoints = 500;
				bidiLevel = 125;
				// A hit is healed here only when hurts is 1 or 2. At 0 it stays 0.
				if(getHurts() < 3 && getHurts() > 0){setHurts(getHurts() - 1);} //Mejora esta vida
				break;
				
				}
				points += giftPoints;

				itData[1] = giftPoints; 	 // tiempo;
				itData[2] = points;
				itData[3] = bidiLevel;   // Indica las animaciones del Bidi y los efectos extra
				itData[4] = 1;  //Mas puntos de lo normal
				itData[7] = itData[7] + giftPoints;
					
				setItemData(itData);
				setShowCombo(1);
				
				Assets.giftOpenSound.play();
				break;
			}
			
		inventory.removeValue(special, true);
			
		}
	}
		
	else //El item es una bola
	{ 
	
		float x = special.getPosition().x;
		float y = special.getPosition().y;
		float velocityX = special.getVelocity().x;
		float velocityY = special.getVelocity().y;

		///Las paredes se convierten en rebotadoras
		if ( x >= 12 - special.getWidth()) {special.setVelocity(new Vector2(-1,velocityY));}
		if ( x <= 0 ) {special.setVelocity(new Vector2(1,velocityY));}
		
		///El techo se convierte en rebotador
		if ( y > 7.5f)
		{
			// At the ceiling the ball is sent down at -4, keeping the sign of the x velocity read
			// at the top of this pass.
			if(velocityX > 0)
			{
			special.setVelocity(new Vector2(1,-4));
			}
				
			else 
			{
			special.setVelocity(new Vector2(-1,-4));
			}
		}
		
		//Si cae, se destruye la bola!
		if(y < 1.5)
		{
			inventory.removeValue(special, true);
		}
		
		collideBallWithItems(special); //Bola golpea los items!
		collideBallWithMiniBadis(special);
	}//fin del else
	
	// Runs for every entry visited, ball or not.
	special.update(delta);
	}//fin del for
	}//fin de update
}
